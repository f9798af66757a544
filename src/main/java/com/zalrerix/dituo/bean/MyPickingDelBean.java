/*
 * Response holder carrying only a String ecode, with a getter and a setter.
 */
package com.zalrerix.dituo.bean;

public class MyPickingDelBean extends BaseBean {
    /**
     * ecode : 0
     */

    private String ecode;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }
}
