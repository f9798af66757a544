/*
 * Validates phone numbers, passwords, verification codes, emails and usernames; each check reports
 * its outcome through the OnCheckingInputListener given at construction and returns the same
 * result. Every branch makes exactly one listener call, passing a message on failure and null on
 * success, so the presenter can forward it to the view.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.mvp.OnCheckingInputListener;
import com.zalrerix.dituo.mvp.base.BaseCheckingInputModel;
import com.zalrerix.dituo.utils.EmailUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.PhoneNumberUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class CheckingInputModel implements BaseCheckingInputModel {
    private OnCheckingInputListener checkingInputListener;

    public CheckingInputModel(OnCheckingInputListener checkingInputListener) {
        this.checkingInputListener = checkingInputListener;
    }
    /**
     * 手机号码验证
     * @param phonenumber
     * @return
     */
    @Override
    public boolean checkingPhoneNumber(String phonenumber) {
        // Checks run in order: empty, then exact length 11, then PhoneNumberUtil, so a 10-digit
        // input such as "1380013800" gets the length message before any format check.
        boolean isEffected = false;
        if (StringUtils.isEmpty(phonenumber)) {
            checkingInputListener.isPhoneNumberEffected(false, "手机号码为空");
        } else if (phonenumber.length() != 11) {
            checkingInputListener.isPhoneNumberEffected(false, "手机号码长度不符");
        } else {
            if (PhoneNumberUtil.isMobileNum(phonenumber)) {
                checkingInputListener.isPhoneNumberEffected(true, null);
                isEffected = true;
            } else {
                checkingInputListener.isPhoneNumberEffected(false, "手机号码格式错误");
            }
        }
        return isEffected;
    }
    /**
     * 密码合理性验证
     * @param passworld
     * @return
     */
    @Override
    public boolean checkingPassworkd(String passworld) {
        boolean isEffected = false;
        if (StringUtils.isEmpty(passworld)) {
            checkingInputListener.isPasswordEffected(false, "密码为空");
        } else if (passworld.length() < 6 || passworld.length() > 20) {
            checkingInputListener.isPasswordEffected(false, "密码长度不符");
        } else {
            checkingInputListener.isPasswordEffected(true, null);
            isEffected = true;
        }
        return isEffected;

    }
    /**
     * 验证码合理性验证
     * @param myVerificationCode
     * @param recVerificationCode
     * @return
     */
    @Override
    public boolean checkingVerificationCode(String myVerificationCode, String recVerificationCode) {
        boolean isEffected = false;
        // A null received code counts as empty here, while an empty received string passes this
        // test and then fails the equality check below.
        if (StringUtils.isEmpty(myVerificationCode) || recVerificationCode==null) {
            checkingInputListener.isVerificationCodeEffected(false, "验证码为空");
        } else if (myVerificationCode.length() < 4 || myVerificationCode.length() > 10) {
            checkingInputListener.isVerificationCodeEffected(false, "验证码长度不符");
        } else {
            MyLog.d("lrmnet","checking verification code");

            // The comparison is exact and case-sensitive, so "AB12" against "ab12" fails.
            if (!myVerificationCode.equals(recVerificationCode)) {
                checkingInputListener.isVerificationCodeEffected(false, "验证码填写错误");
            } else {
                checkingInputListener.isVerificationCodeEffected(true, null);
                isEffected = true;
            }
        }
        return isEffected;
    }

    /**
     * 邮箱合理性验证
     * @param email
     * @return
     */
    @Override
    public boolean checkingEmail(String email) {
        boolean isEffected = false;
        // Only emptiness and EmailUtil.isEmail decide the result; no length limit applies.
        if (StringUtils.isEmpty(email)) {
            checkingInputListener.isEmailEffected(false, "邮箱号码为空");
        } else {
            if (EmailUtil.isEmail(email)) {
                checkingInputListener.isEmailEffected(true, null);
                isEffected = true;
            } else {
                checkingInputListener.isEmailEffected(false, "邮箱号码格式不正确");
            }
        }
        return isEffected;
    }

    /**
     * 用户名合理性验证
     * @param username
     * @return
     */
    @Override
    public boolean checkingPhoneNumberOrEmail(String username) {
        // The phone form is tried before email; a match is reported through isPhoneNumberEffected
        // or isEmailEffected, and the combined callback is used only for failures. Unlike
        // checkingPhoneNumber, no separate length test is made here.
        boolean isEffected = false;
        if (StringUtils.isEmpty(username)) {
            checkingInputListener.isPhoneNumberOrEmailEffected(false, "用户名为空");
        } else if (PhoneNumberUtil.isMobileNum(username)) {
            checkingInputListener.isPhoneNumberEffected(true, null);
            isEffected = true;
        } else if (EmailUtil.isEmail(username)) {
            checkingInputListener.isEmailEffected(true, null);
            isEffected = true;
        } else {
            checkingInputListener.isPhoneNumberOrEmailEffected(false, "用户名格式不正确,请输入手机号或邮箱");
        }
        return isEffected;
    }
}
