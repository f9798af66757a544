/*
 * View for register and find-password screens, combining page-data and countdown callbacks with
 * getters for typed input and per-field validation verdicts.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseRegisterFindPWDView<T> extends BaseNetView<T>,BaseCountDownView{

    String getPhoneNumber();
    String getPassworld();
    String getRecVerificationCode();
    String getMyVerificationCode();

    /**
     * 对应 PhoneNumberOrEmailEffected(boolean)的不同情形的处理
     * @param isEffected
     * @param tips
     */
    void isPhoneNumberEffected(boolean isEffected,String tips);
    void isPasswordEffected(boolean isEffected,String tips);
    void isVerificationCodeEffected(boolean isEffected,String tips);
    void isEmailEffected(boolean isEffected,String tips);
    /**
     * Receives failures only; a username accepted as a phone number or email arrives through
     * isPhoneNumberEffected or isEmailEffected instead.
     */
    void isPhonenumberOrEmailEffected(boolean isEffected,String tips);

}
