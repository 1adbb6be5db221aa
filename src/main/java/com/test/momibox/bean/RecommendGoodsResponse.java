/*
 * Gson target for the home/goods reply: status and msg, and a Data object wrapping a productList
 * of name and price entries.
 */
package com.test.momibox.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "RecommendGoodsResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        /**
         * Null, not empty, when the key is missing.
         */
        public List<Product> productList;

        @Override
        public String toString() {
            return "Data{" +
                    "productList=" + productList +
                    '}';
        }
    }

    public class Product implements Serializable {
        public String name;
        /**
         * A String, so any arithmetic or formatting on the price needs an explicit parse.
         */
        public String price;

        @Override
        public String toString() {
            return "Product{" +
                    "name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }
    }
}
