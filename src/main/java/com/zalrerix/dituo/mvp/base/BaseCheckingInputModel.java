/*
 * Validation checks for login and registration input, each returning whether one value, or one
 * code pair, is acceptable.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseCheckingInputModel {
    boolean checkingEmail(String email);

    boolean checkingPassworkd(String passworld);

    boolean checkingPhoneNumber(String phonenumber);

    boolean checkingVerificationCode(String myVerificationCode, String recVerificationCode);

    boolean checkingPhoneNumberOrEmail(String username);
}
