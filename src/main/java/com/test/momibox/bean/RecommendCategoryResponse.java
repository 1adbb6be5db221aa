/*
 * Gson target whose data is a JSON array of named entries, beside the usual status and msg fields.
 */
package com.test.momibox.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendCategoryResponse implements Serializable {

    public String status;
    public String msg;
    /**
     * Unlike the other responses, data is the list itself, not an object wrapping one.
     */
    public List<ReNow> data;

    @Override
    public String toString() {
        return "RecommendCategoryResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class ReNow implements Serializable {
        public String name;

        @Override
        public String toString() {
            return "ReNow{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }
}
