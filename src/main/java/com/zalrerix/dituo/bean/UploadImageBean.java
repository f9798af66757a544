/*
 * Response holder with a String ecode and edata, a nested object carrying img_url, img_lon and
 * img_lat.
 */
package com.zalrerix.dituo.bean;

public class UploadImageBean extends BaseBean {

    private String ecode;
    private EdataBean edata;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public EdataBean getEdata() {
        return edata;
    }

    public void setEdata(EdataBean edata) {
        this.edata = edata;
    }

    /**
     * All three fields are Strings with plain accessors.
     */
    public static class EdataBean {

        private String img_url;
        /**
         * img_lon and img_lat are kept as text, so any numeric use requires parsing first.
         */
        private String img_lon;
        private String img_lat;

        public String getImg_lon() {
          return this.img_lon;
        }

        public String getImg_lat() {
          return this.img_lat;
        }

        public void setImg_lon(String img_lon) {
          this.img_lon = img_lon;
        }

        public void setImg_lat(String img_lat) {
          this.img_lat = img_lat;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
