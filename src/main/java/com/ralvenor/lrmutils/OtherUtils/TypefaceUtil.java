package com.ralvenor.lrmutils.OtherUtils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtil {

    private static Typeface t1;
    private static Typeface t2;
    private static Typeface t3;
    private static Typeface t4;
    private static Typeface t5;


    /**
     * Loads assets "fonts/" plus path on the first call only; every later call returns that cached
     * t1.
     */
    public static Typeface getTypeFace(Context context, String path){
        if(t1 == null){
            t1 = Typeface.createFromAsset(context.getAssets(), "fonts/"+path);
        }
        return t1;
    }
}
