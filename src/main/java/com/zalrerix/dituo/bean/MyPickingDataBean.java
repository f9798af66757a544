// Gson bean for the list of uploaded picking records (op=action_jybzk&action=select).
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String, status included.
 */
public class MyPickingDataBean extends BaseBean {
    private String ecode;

    private List<EdataBean> edata;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public List<EdataBean> getEdata() {
        return edata;
    }

    public void setEdata(List<EdataBean> edata) {
        this.edata = edata;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public List<ImgFileBean> getImg_file() {
            return img_file;
        }

        public void setImg_file(List<ImgFileBean> img_file) {
            this.img_file = img_file;
        }

        /**
         * One image of the record, {"img_url":...}.
         */
        public static class ImgFileBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
