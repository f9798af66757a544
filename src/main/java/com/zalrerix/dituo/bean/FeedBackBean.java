// Gson bean for the user's feedback list (op=get_feedback).
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String; datetime is epoch seconds.
 */
public class FeedBackBean extends BaseBean {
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
     * One feedback entry.
     */
    public static class EdataBean {
        private String dataid;
        private String userid;
        private String title;
        private String content;
        private String datetime;

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
