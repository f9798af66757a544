/*
 * Names four Roboto font files and gathers them into fontsArray in Bold, Light, Medium, Regular
 * order, so code iterating the array sees them in that sequence.
 */
package com.zalrerix.dituo.utils;

public class FontsConstant
{
    public final static String font_Roboto_Bold = "Roboto_Bold.ttf";
    public final static String font_Roboto_Light = "Roboto_Light.ttf";
    public final static String font_Roboto_Medium= "Roboto_Medium.ttf";
    public final static String font_Roboto_Regular= "Roboto_Regular.ttf";

    public final static String[] fontsArray = {font_Roboto_Bold, font_Roboto_Light, font_Roboto_Medium, font_Roboto_Regular};
}
