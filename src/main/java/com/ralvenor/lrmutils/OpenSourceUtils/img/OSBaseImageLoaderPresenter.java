// Base presenter for image loading: the subclass picks the OSIImageLoader implementation.
package com.ralvenor.lrmutils.OpenSourceUtils.img;

import android.content.Context;

public abstract class OSBaseImageLoaderPresenter {

    private OSIImageLoader osiImageLoader;

    public OSBaseImageLoaderPresenter(Context context) {
        // The abstract hooks run inside this constructor, before any subclass field is initialised.
        if (isCreateASingleInstance()) {
            osiImageLoader = getOsiImageLoaderImpl(context);
        }
    }

    public abstract OSIImageLoader getOsiImageLoaderImpl(Context context);

    /**
     * true: one implementation is created here and kept for the presenter's life.
     */
    public abstract boolean isCreateASingleInstance();
}
