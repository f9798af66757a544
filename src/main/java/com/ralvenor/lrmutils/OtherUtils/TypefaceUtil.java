package com.ralvenor.lrmutils.OtherUtils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {

    private static Typeface t1;
    private static Typeface t2;
    private static Typeface t3;
    private static Typeface t4;
    private static Typeface t5;
    private static final Map<String, Typeface> cache = new HashMap<>();


    /**
     * Loads assets "fonts/" plus path on the first call with that path; later calls with the same
     * path return the cached typeface.
     */
    public static Typeface getTypeFace(Context context, String path){
        if(!cache.containsKey(path)){
            cache.put(path, Typeface.createFromAsset(context.getAssets(), "fonts/"+path));
        }
        return cache.get(path);
    }
}
