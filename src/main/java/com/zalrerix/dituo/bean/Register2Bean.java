package com.zalrerix.dituo.bean;

/**
 * The codes listed on the ecode field arrive as a String; match them as text.
 */
public class Register2Bean extends BaseBean {
    /**
     * 0:账号创建成功, 1:用户名已经存在, 2:手机号已经存在, 3:邮箱已存在, 4:收件手机不能为空, 6:没有开启注册功能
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
