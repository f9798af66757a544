package com.ralvenor.lrmutils.OtherUtils;

public class PhoneNumberUtil {

    /** True for an 11-digit mainland mobile number starting with 13-19. */
    public static boolean isMobileNum(String s) {
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }
}
