package com.zalrerix.dituo.mvp;

/**
 * 检查输入很麻烦，所以单独拎出来，放在这个接口里
 * 例如
 * 检查手机号是否合法
 * 检查密码是否合法
 */
public interface OnCheckingInputListener {

    /**
     * @param isEffected 是否合法
     * @param phone phone/phoneAndEmail
     */
    void isPhoneNumberEffected(boolean isEffected,String phone);

    /**
     * Each callback gives the check result together with the value that was checked.
     */
    void isPhoneNumberOrEmailEffected(boolean isEffected,String phone_email);

    void isEmailEffected(boolean isEffected,String email);

    void isVerificationCodeEffected(boolean isEffected,String vericationCode);

    void isPasswordEffected(boolean isEffected,String pwd);

}
