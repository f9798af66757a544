// The Picasso OSIImageLoader; the interface declares no operation, so it only keeps the Context.
package com.zalrerix.dituo.utils.OpenSourceUtils;

import android.content.Context;

import com.ralvenor.lrmutils.OpenSourceUtils.img.OSIImageLoader;

public class PicassoImpl implements OSIImageLoader {

    private Context context;

    public PicassoImpl(Context context) {
        this.context = context;
    }
}
