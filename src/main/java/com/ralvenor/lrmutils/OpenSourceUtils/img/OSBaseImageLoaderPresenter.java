package com.ralvenor.lrmutils.OpenSourceUtils.img;

import android.content.Context;

public abstract class OSBaseImageLoaderPresenter {

    public OSBaseImageLoaderPresenter(Context context) {
    }

    public abstract OSIImageLoader getOsiImageLoaderImpl(Context context);

    /**
     * true: the subclass means its implementation to be a single instance.
     */
    public abstract boolean isCreateASingleInstance();
}
