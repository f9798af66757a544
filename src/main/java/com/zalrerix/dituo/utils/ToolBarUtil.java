/*
 * Returns a Toolbar's private title TextView, read by reflection, or null for a null toolbar or a
 * failed read.
 */
package com.zalrerix.dituo.utils;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ToolBarUtil {

    // 通过反射取Toolbar内部的标题TextView
    public static TextView getToolBarTextView(Toolbar toolbar){

        TextView mTitleTextView = null;
        if(toolbar==null){
            return mTitleTextView;
        }

        try {
            // getDeclaredField looks only at the runtime class, so passing a Toolbar subclass
            // throws here and returns null.
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            mTitleTextView = (TextView) f.get(toolbar);

        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            e.printStackTrace();
        }
        return mTitleTextView;
    }
}
