/*
 * Maps the news-list JSON response; Gson fills edata with one EdataBean per array element, keeping
 * the server's order.
 */
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every edata value is a String, inputtime included.
 */
public class FPListBean extends BaseBean {
    private String ecode;

    /**
     * Null when the response has no edata key; an empty JSON array gives an empty list.
     */
    private List<EdataBean> edata;

    public List<EdataBean> getEdata() {
        return edata;
    }

    /**
     * One news entry.
     */
    public static class EdataBean {
        /**
         * Field names must match the JSON keys exactly, because Gson maps them by name.
         */
        private String id;
        private String catid;
        private String title;
        private String thumb;
        private String description;
        private String inputtime;
        private String copyfrom;

        public String getId() {
            return id;
        }

        public String getCatid() {
            return catid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDescription() {
            return description;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getCopyfrom() {
            return copyfrom;
        }
    }
}
