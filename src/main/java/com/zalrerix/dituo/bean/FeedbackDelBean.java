/*
 * Response holder with ecode and edata both as plain Strings; here edata is text, not an object or
 * a list.
 */
package com.zalrerix.dituo.bean;

public class FeedbackDelBean extends BaseBean {
    /**
     * ecode : 0
     * edata :
     */

    private String ecode;
    private String edata;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getEdata() {
        return edata;
    }

    public void setEdata(String edata) {
        this.edata = edata;
    }
}
