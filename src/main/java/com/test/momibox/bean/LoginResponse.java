/*
 * Gson target for the user/login reply: status and msg, plus a Data block with a token string and
 * a numeric uid.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "LoginResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        public String token;
        /**
         * An int here, while Api.getUid returns a String, so it needs converting before it is
         * stored.
         */
        public int uid;

        @Override
        public String toString() {
            return "Data{" +
                    "token='" + token + '\'' +
                    ", uid=" + uid +
                    '}';
        }
    }
}
