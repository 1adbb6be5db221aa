/*
 * Models a response holding status and msg strings plus a Data object, which carries three ints
 * and one DaySign and one NewUser object. DaySign and NewUser have the same four fields. Each
 * class's toString joins its fields and calls into nested objects, so printing the outer object
 * prints the whole tree, with null members shown as null.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class HomePointResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    /**
     * String fields are wrapped in single quotes and objects are not; for example, status 1, msg
     * ok and no data give HomePointResponse{status='1', msg='ok', data=null}.
     */
    @Override
    public String toString() {
        return "HomePointResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data, DaySign and NewUser are non-static inner classes, so each instance is tied to an
     * enclosing HomePointResponse.
     */
    public class Data implements Serializable {
        public int pay_points;
        public int day_sign;
        public int new_user;
        /**
         * daysign holds a DaySign object and is a separate field from the int day_sign; newuser
         * and new_user differ in the same way.
         */
        public DaySign daysign;
        public NewUser newuser;

        @Override
        public String toString() {
            return "Data{" +
                    "pay_points=" + pay_points +
                    ", day_sign=" + day_sign +
                    ", new_user=" + new_user +
                    ", daysign=" + daysign +
                    ", newuser=" + newuser +
                    '}';
        }
    }

    public class DaySign implements Serializable {
        public int is_get;
        public String get_point;
        public String title;
        public String tips;

        @Override
        public String toString() {
            return "DaySign{" +
                    "is_get=" + is_get +
                    ", get_point='" + get_point + '\'' +
                    ", title='" + title + '\'' +
                    ", tips='" + tips + '\'' +
                    '}';
        }
    }

    public class NewUser implements Serializable {
        public int is_get;
        public String get_point;
        public String title;
        public String tips;

        @Override
        public String toString() {
            return "NewUser{" +
                    "is_get=" + is_get +
                    ", get_point='" + get_point + '\'' +
                    ", title='" + title + '\'' +
                    ", tips='" + tips + '\'' +
                    '}';
        }
    }
}
