package com.zalrerix.dituo.bean;

/**
 * {"ecode", "emsg", "edata":{...}}: edata is a single object.
 */
public class FPShixiInfoBean extends BaseBean {
    private String ecode;

    private EdataBean edata;

    public EdataBean getEdata() {
        return edata;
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

        public String getYaoqiu() {
            return yaoqiu;
        }

        public String getCom_content() {
            return com_content;
        }

        public String getContent_us() {
            return content_us;
        }
    }
}
