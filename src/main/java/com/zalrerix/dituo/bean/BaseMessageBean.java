package com.zalrerix.dituo.bean;

/**
 * 用于字符串返回
 *
 */
public class BaseMessageBean extends BaseBean {
    //"ecode": "",
    public String ecode;

    /**
     * 0：登陆成功, 1：没有该用户, 2：密码错误, 5：过期, 4：验证码不正确
     * 
     * @param ecode
     */
    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    /**
     * Codes are Strings, so compare with "0" rather than integer 0.
     */
    public String getEcode() {
        return ecode;
    }
}
