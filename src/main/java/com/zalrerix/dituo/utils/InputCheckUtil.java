/*
 * Puts a backslash before each double quote; input that StringUtils.isEmpty reports as empty is
 * returned as is.
 */
package com.zalrerix.dituo.utils;

import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class InputCheckUtil
{
    public static String htmlEscape(String in) {
        return StringUtils.isEmpty(in) ? in : in.replace("\"", "\\\"");
    }
}
