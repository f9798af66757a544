package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":[...]}. Every value is a String.
 */
public class ShoucangListBean extends BaseBean {
    private String ecode;

    private List<EdataBean> edata;

    public List<EdataBean> getEdata() {
        return edata;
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

        public String getDataid() {
            return dataid;
        }

        public String getCatid() {
            return catid;
        }

        public String getCatname() {
            return catname;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAdddate() {
            return adddate;
        }
    }
}
