package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String, status included.
 */
public class MyPickingDataBean extends BaseBean {
    private String ecode;

    private List<EdataBean> edata;

    public List<EdataBean> getEdata() {
        return edata;
    }

    /**
     * One record; id is the server id that a local draft keeps as its sucId.
     */
    public static class EdataBean {
        private String id;
        private String title;
        private String img_description;
        private String img_coordinate;
        private String status;
        private String inputtime;
        private List<ImgFileBean> img_file;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_description() {
            return img_description;
        }

        public void setImg_description(String img_description) {
            this.img_description = img_description;
        }

        /** The position text sent with the record. */
        public String getImg_coordinate() {
            return img_coordinate;
        }

        public String getStatus() {
            return status;
        }

        public String getInputtime() {
            return inputtime;
        }

        public List<ImgFileBean> getImg_file() {
            return img_file;
        }

        /**
         * One image of the record, {"img_url":...}.
         */
        public static class ImgFileBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
