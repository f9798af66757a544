/*
 * Response holder with a String ecode and a list of EdataBean records, each made only of String
 * fields. The example keys in the comment above ecode describe the list items, not ecode itself.
 */
package com.zalrerix.dituo.bean;

import java.util.List;

public class FPShixiBean extends BaseBean {

    /**
     * id : 1688
     * com_name :
     * thumb :
     * zhiwei :
     * inputtime : 1434872758
     */
    private String ecode;

    /**
     * Stays null until setEdata is called, so callers must handle a missing list as well as an
     * empty one.
     */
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
     * Holds id, catid, com_name, thumb, zhiwei and inputtime, all as Strings; catid is not among
     * the example keys above ecode.
     */
    public static class EdataBean {
        private String id;
        private String catid;
        private String com_name;
        private String thumb;
        private String zhiwei;
        /**
         * Kept as a String, so any numeric use requires parsing it first.
         */
        private String inputtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }
}
