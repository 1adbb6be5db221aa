/*
 * Gson target for the home/category reply: status and msg, then a Data block holding three lists.
 * The lists are banners with an image, type and target URL, and two lists of named navigation
 * entries. The element classes are non-static inner classes of the response, not of Data.
 */
package com.test.momibox.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendCategoryResponse implements Serializable {

    public String status;
    public String msg;
    public Data data;

    @Override
    public String toString() {
        return "HomeRecommendCategoryResponse{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data implements Serializable {
        /**
         * Each list stays null, not empty, when its key is absent, so check before iterating.
         */
        public List<Banner> banner;
        /**
         * The plain Gson built in Api matches keys to field names exactly, so these snake_case
         * names must equal the JSON keys.
         */
        public List<NavigationCustom> navigation_custom;
        public List<Navigation> navigation;

        @Override
        public String toString() {
            return "Data{" +
                    "banner=" + banner +
                    ", navigation_custom=" + navigation_custom +
                    ", navigation=" + navigation +
                    '}';
        }
    }

    public class Banner implements Serializable {
        public String imgurl;
        public int type;
        public String target_url;

        @Override
        public String toString() {
            return "Banner{" +
                    "imgurl='" + imgurl + '\'' +
                    ", type=" + type +
                    ", target_url='" + target_url + '\'' +
                    '}';
        }
    }

    public class NavigationCustom implements Serializable {
        public String name;

        @Override
        public String toString() {
            return "NavigationCustom{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }

    public class Navigation implements Serializable {
        public String name;

        @Override
        public String toString() {
            return "Navigation{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }
}
