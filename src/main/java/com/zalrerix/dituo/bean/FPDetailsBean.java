/*
 * Maps the article-detail JSON response with Gson, which fills the private fields by name; the
 * nested beans have getters only, no setters.
 */
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":{...}}: edata is a single object, not a list.
 */
public class FPDetailsBean extends BaseBean {
    private String ecode;

    private EdataBean edata;

    public EdataBean getEdata() {
        return edata;
    }

    /**
     * The article. All values are Strings; file is null when the article has no images.
     */
    public static class EdataBean {
        private String id;
        private String catid;
        private String title;
        private String thumb;
        private String content;
        private String copyfrom;
        /**
         * Kept as text, so any numeric or date use needs parsing first.
         */
        private String inputtime;
        private String readnumber;
        private String url;
        /**
         * Gson builds one FileBean per JSON array element, in array order.
         */
        private List<FileBean> file;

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

        public String getContent() {
            return content;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getInputtime() {
            return inputtime;
        }

        /**
         * A count sent as a String, e.g. "12"; Integer.parseInt is needed before arithmetic.
         */
        public String getReadnumber() {
            return readnumber;
        }

        public String getUrl() {
            return url;
        }

        public List<FileBean> getFile() {
            return file;
        }

        /**
         * One attached image.
         */
        public static class FileBean {
            /**
             * The field name must match the JSON key fileurl exactly for Gson to fill it.
             */
            private String fileurl;

            public String getFileurl() {
                return fileurl;
            }
        }
    }
}
