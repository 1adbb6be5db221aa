/*
 * Models a response of status, msg and a Data object that holds two lists, one of PointList
 * entries and one of DiscountList entries. Each class renders its fields in toString, and each
 * list prints through its elements' toString, so logging the outer object shows every entry.
 */
package com.test.momibox.bean;

import java.io.Serializable;
import java.util.List;

public class PointChargeListResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "PointChargeListResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Either list may be null when it is not set; toString then prints null rather than failing.
     */
    public class Data implements Serializable {
        public List<PointList> list;
        public List<DiscountList> discountList;

        @Override
        public String toString() {
            return "Data{" +
                    "list=" + list +
                    ", discountList=" + discountList +
                    '}';
        }
    }

    public class DiscountList implements Serializable {
        public int discount_id;
        public String discount;
        /**
         * add_time is a long, while the other numeric fields here are int.
         */
        public long add_time;
        public int nums;

        @Override
        public String toString() {
            return "DiscountList{" +
                    "discount_id=" + discount_id +
                    ", discount='" + discount + '\'' +
                    ", add_time=" + add_time +
                    ", nums=" + nums +
                    '}';
        }
    }

    public class PointList implements Serializable {
        public int recharge_id;
        /**
         * money is held as text, while points and present are int.
         */
        public String money;
        public int points;
        public int present;

        @Override
        public String toString() {
            return "PointList{" +
                    "recharge_id=" + recharge_id +
                    ", money='" + money + '\'' +
                    ", points=" + points +
                    ", present=" + present +
                    '}';
        }
    }
}
