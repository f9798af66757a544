/*
 * Response holder with a String status ecode and edata, a nested object carrying one id string;
 * each field has a plain getter and setter.
 */
package com.zalrerix.dituo.bean;

public class CaijiSpinnerCustomBean extends BaseBean {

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
