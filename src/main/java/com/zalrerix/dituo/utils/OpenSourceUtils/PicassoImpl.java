/*
 * Implements OSIImageLoader with only a constructor, which ignores its context.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import android.content.Context;

import com.ralvenor.lrmutils.OpenSourceUtils.img.OSIImageLoader;

public class PicassoImpl implements OSIImageLoader {

    public PicassoImpl(Context context) {
    }
}
