/*
 * Gson target for the point/exchange reply: status and msg, plus a Data block with a tips message
 * and a points count.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class ExchangePointSucceedResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "ExchangePointSucceedResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        public String tips;
        /**
         * A primitive int, so points reads 0 when the key is missing.
         */
        public int points;

        @Override
        public String toString() {
            return "Data{" +
                    "tips='" + tips + '\'' +
                    ", points=" + points +
                    '}';
        }
    }
}
