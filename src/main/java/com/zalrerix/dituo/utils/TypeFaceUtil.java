/*
 * Lazily loads four Roboto weights from the assets fonts folder through UIUtils.getContext(), and
 * caches each one in its own static field so later calls return the same Typeface.
 */
package com.zalrerix.dituo.utils;

import android.graphics.Typeface;

import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * 从assets加载并缓存Roboto字体
 */
public class TypeFaceUtil{

    /**
     * t1 to t4 hold Bold, Light, Medium and Regular, in that order.
     */
    private static Typeface t1;
    private static Typeface t2;
    private static Typeface t3;
    private static Typeface t4;

    public static Typeface getTypeFaceRobotoBold() {
        if (t1 == null) {
            // If the asset is missing, createFromAsset throws and the field stays null, so the
            // next call tries again.
            t1 = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/Roboto_Bold.ttf");
        }
        return t1;

    }

    public static Typeface getTypeFaceRobotoLight() {
        if (t2 == null) {
            t2 = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/Roboto_Light.ttf");
        }
        return t2;
    }
    public static Typeface getTypeFaceRobotoMedium() {
        if (t3 == null) {
            t3 = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/Roboto_Medium.ttf");
        }
        return t3;
    }
    public static Typeface getTypeFaceRobotoRegular() {
        if (t4 == null) {
            t4 = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/Roboto_Regular.ttf");
        }
        return t4;
    }

}
