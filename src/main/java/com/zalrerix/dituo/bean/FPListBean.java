// Gson bean for the news list responses (op=get_news_list).
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every edata value is a String, inputtime included.
 */
public class FPListBean extends BaseBean {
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
     * One news entry.
     */
    public static class EdataBean {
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

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }
    }
}
