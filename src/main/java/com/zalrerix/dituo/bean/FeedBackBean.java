/*
 * Maps the feedback-list JSON response; Gson creates one EdataBean per element of the edata array.
 */
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String; datetime is epoch seconds.
 */
public class FeedBackBean extends BaseBean {
    private String ecode;

    /**
     * Null when the response has no edata key.
     */
    private List<EdataBean> edata;

    public List<EdataBean> getEdata() {
        return edata;
    }

    /**
     * One feedback entry.
     */
    public static class EdataBean {
        private String dataid;
        private String userid;
        private String title;
        private String content;
        /**
         * In seconds, so multiply by 1000 before TimeChangeUtil.millisecondToDate, e.g.
         * "1500000000" becomes 1500000000000 ms.
         */
        private String datetime;

        public String getDataid() {
            return dataid;
        }

        public String getUserid() {
            return userid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
