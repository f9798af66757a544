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
     * @param errorMsg the message to show when the value is not valid, null when it is
     */
    void isPhoneNumberEffected(boolean isEffected,String errorMsg);

    /**
     * Each callback gives the check result together with the message for a failed check.
     */
    void isPhoneNumberOrEmailEffected(boolean isEffected,String errorMsg);

    void isEmailEffected(boolean isEffected,String errorMsg);

    void isVerificationCodeEffected(boolean isEffected,String errorMsg);

    void isPasswordEffected(boolean isEffected,String errorMsg);

}
