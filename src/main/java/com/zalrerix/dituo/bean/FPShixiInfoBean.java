// Gson bean for one internship's details (op=get_zhao_content).
package com.zalrerix.dituo.bean;

/**
 * {"ecode", "emsg", "edata":{...}}: edata is a single object.
 */
public class FPShixiInfoBean extends BaseBean {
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
     * The list entry's fields plus the detail texts; all Strings.
     */
    public static class EdataBean extends FPShixiBean.EdataBean {
        private String url;
        private String yaoqiu;
        private String com_content;
        private String content_us;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getYaoqiu() {
            return yaoqiu;
        }

        public void setYaoqiu(String yaoqiu) {
            this.yaoqiu = yaoqiu;
        }

        public String getCom_content() {
            return com_content;
        }

        public void setCom_content(String com_content) {
            this.com_content = com_content;
        }

        public String getContent_us() {
            return content_us;
        }

        public void setContent_us(String content_us) {
            this.content_us = content_us;
        }
    }
}
