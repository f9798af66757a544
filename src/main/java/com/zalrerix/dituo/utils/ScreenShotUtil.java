/*
 * Captures the whole window a view belongs to by enabling the root view's drawing cache and
 * returning that cache as a bitmap. It returns null when the view or the cache is null.
 */
package com.zalrerix.dituo.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.ralvenor.lrmutils.FileUtils.StorageUtil;

import java.lang.ref.WeakReference;

public class ScreenShotUtil
{
    public static Bitmap screenShot(View v)
    {
        WeakReference<View> weakReference = new WeakReference<>(v);
        View weakReferenceView = weakReference.get();
        if (null == weakReferenceView)
        {
            return null;
        }
        String path = Constant.getPicCacheDir(weakReferenceView.getContext()) + StorageUtil.getItalicLine() + Constant.TAG_SCREENSHOT + System.currentTimeMillis()
                + ".png";
        View view = weakReferenceView.getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, and the cache stays enabled after
        // this method returns.
        Bitmap bitmap = view.getDrawingCache();

        if (bitmap == null)
        {
            return null;
        }


        return bitmap;
    }

}
