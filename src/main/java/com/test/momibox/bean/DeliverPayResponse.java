/*
 * Gson target for the point/charge reply: status and msg, as Api.request reads them, plus a Data
 * block of payment fields kept as Strings.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class DeliverPayResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "DeliverPayResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each Data keeps a hidden reference to its enclosing response,
     * and Java serialization writes that reference too.
     */
    public class Data implements Serializable {
        public String pay;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        @Override
        public String toString() {
            return "Data{" +
                    "pay='" + pay + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
