package com.hx.frame.utils;

public class CheckUtils {

    /** 11 位、1 开头的手机号 */
    public static boolean isLegalMobile(String mobile) {
        // matches() checks the whole string: exactly 11 digits with a leading 1. Spaces, dashes or
        // a country prefix fail, and null gives false.
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
