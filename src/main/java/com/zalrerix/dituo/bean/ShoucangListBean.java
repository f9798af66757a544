// Gson bean for the user's favourites list (op=action_favorite&action=select).
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String.
 */
public class ShoucangListBean extends BaseBean {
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
     * One favourite: id is the favourite's own id (used to delete it), dataid the id of the item.
     */
    public static class EdataBean {
        private String id;
        private String dataid;
        private String catid;
        private String catname;
        private String title;
        private String description;
        private String thumb;
        private String adddate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }
    }
}
