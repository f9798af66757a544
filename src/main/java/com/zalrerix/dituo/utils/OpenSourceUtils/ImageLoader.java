/*
 * Lazily builds one shared image-loader presenter from the first context passed to getInstance,
 * and has it use a new PicassoImpl returned by getOsiImageLoaderImpl.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import android.content.Context;

import com.ralvenor.lrmutils.OpenSourceUtils.img.OSBaseImageLoaderPresenter;
import com.ralvenor.lrmutils.OpenSourceUtils.img.OSIImageLoader;

import java.lang.ref.WeakReference;

/**
 * Presenter式的图片加载
 */
@Deprecated
public class ImageLoader extends OSBaseImageLoaderPresenter {

    private static OSBaseImageLoaderPresenter instance;

    private ImageLoader(Context mContext) {
        super(mContext);
    }

    //暴露出去的创建单例的方法
    public static OSBaseImageLoaderPresenter getInstance(Context mcontext) {

        WeakReference<Context> contextWeakReference = new WeakReference<>(mcontext);

        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // Double-checked locking: the outer test skips the lock once the instance
                    // exists, and the inner test stops two threads that both saw null from each
                    // building one; contexts passed on later calls are ignored.
                    instance = new ImageLoader(contextWeakReference.get());
                }
            }
        }

        return instance;
    }

    //此处返回PicassoImpl
    @Override
    public OSIImageLoader getOsiImageLoaderImpl(Context context) {
        return new PicassoImpl(context);
    }

    @Override
    public boolean isCreateASingleInstance() {
        return true;//是否创建单例的PicassoImpl
    }
}
