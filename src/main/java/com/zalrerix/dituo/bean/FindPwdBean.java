package com.zalrerix.dituo.bean;

/**
 * Description：返回值示例：
 * <br>
 * {"ecode":4,"edata":"验证码不正确"}
 * <br>
 * {"ecode":5,"edata":"过期"}
 * <br>
 * {"ecode":0,"edata":"验证码通过"}<br>
 */
public class FindPwdBean extends BaseMessageBean {
}
