/*
 * Response holder pairing a String ecode with edata, a nested object that holds one id string.
 */
package com.zalrerix.dituo.bean;

/**
 * The id example on the ecode field describes edata's id, not ecode.
 */
public class PostSendBean extends BaseBean {

    /**
     * id : 1434271202
     */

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
     * A separate type from CaijiSpinnerCustomBean.EdataBean despite identical fields, so the two
     * cannot be used in place of each other.
     */
    public static class EdataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
