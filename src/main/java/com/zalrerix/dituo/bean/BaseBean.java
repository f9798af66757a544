package com.zalrerix.dituo.bean;

/**
 * Subclasses declare their own ecode and edata, since their types differ per response; Gson
 * rejects a field name declared twice in one class hierarchy.
 */
public class BaseBean {
    private String emsg;

    public String getEmsg() {
        return emsg;
    }

    public void setEmsg(String emsg) {
        this.emsg = emsg;
    }
}
