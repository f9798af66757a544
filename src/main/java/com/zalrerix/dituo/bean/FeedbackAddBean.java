/*
 * Response holder with a single int ecode; if it is never set, it reads as 0.
 */
package com.zalrerix.dituo.bean;

public class FeedbackAddBean extends BaseBean {
    /**
     * ecode : 0
     */

    private int ecode;

    public int getEcode() {
        return ecode;
    }

    public void setEcode(int ecode) {
        this.ecode = ecode;
    }
}
