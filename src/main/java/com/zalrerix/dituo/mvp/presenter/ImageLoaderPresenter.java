package com.zalrerix.dituo.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalrerix.dituo.mvp.model.ImageLoaderModel;

import java.io.File;

/**
 * Process-wide singleton; every load overload funnels into the single ImageLoaderModel built on
 * first use.
 */
public class ImageLoaderPresenter {

    private static volatile ImageLoaderPresenter instance;
    private ImageLoaderModel imageLoaderModel;

    private ImageLoaderPresenter(Context context) {
        imageLoaderModel = new ImageLoaderModel(context);
    }

    /**
     * Only the context from the first call reaches the model; contexts passed on later calls are
     * ignored once the instance exists.
     */
    public static ImageLoaderPresenter getInstance(Context context) {
        // Double-checked creation so concurrent first calls build only one instance.
        if (instance == null) {
            synchronized (ImageLoaderPresenter.class) {
                if (instance == null) {
                    instance = new ImageLoaderPresenter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载网络图片
     *
     * @param imageUrl  网络图片地址
     * @param imageView 目标View
     */
    public void load(String imageUrl, ImageView imageView) {
        load(imageUrl, imageView, false);
    }

    /**
     * 加载图片，可选择圆角或者矩形
     *
     * @param imageUrl   图片地址
     * @param imageView  目标View
     * @param isCircular 是否是圆角
     */
    public void load(String imageUrl, ImageView imageView, boolean isCircular) {
        load(imageUrl, imageView, isCircular, true);
    }


    /**
     * 加载图片，可选择圆角或者矩形
     *
     * @param imageUrl   图片地址
     * @param imageView  目标View
     * @param isCircular 是否是圆角
     * @param isFit      是否适应目标View尺寸
     */
    public void load(String imageUrl, ImageView imageView, boolean isCircular, boolean isFit) {
        load(imageUrl, imageView, isCircular, isFit, false);
    }

    /**
     * 加载图片，可选择圆角或者矩形,可选择是否使用内存缓存
     *
     * @param imageUrl        图片地址
     * @param imageView       目标View
     * @param isCircular      是否是圆角
     * @param isFit           是否适应目标View尺寸
     * @param isNoMemoryCache 是否不使用内存缓存
     */
    public void load(String imageUrl, ImageView imageView, boolean isCircular, boolean isFit, boolean isNoMemoryCache) {
        load(imageUrl, imageView, isCircular, isFit, isNoMemoryCache, 0, 0);
    }

    /**
     * 加载图片，可选择圆角或者矩形,可选择是否使用内存缓存,可根据需求选择加载合适大小的图片
     *
     * @param imageUrl        图片地址
     * @param imageView       目标View
     * @param isCircular      是否是圆角
     * @param isFit           是否适应目标View尺寸
     * @param isNoMemoryCache 是否不使用内存缓存
     * @param resizeW         宽度
     * @param resizeH         高度
     */
    public void load(String imageUrl, ImageView imageView, boolean isCircular, boolean isFit, boolean isNoMemoryCache, int resizeW, int resizeH) {
        load(imageUrl, imageView, isCircular, isFit, isNoMemoryCache, resizeW, resizeH, false);
    }

    /**
     * 加载图片，可选择圆角或者矩形,可选择是否使用内存缓存,可根据需求选择加载合适大小的图片
     *
     * @param imageUrl      目标图片
     * @param imageView     目标View
     * @param isCircular    是否需要加载成圆角图片
     * @param isFit         是否适应目标View尺寸
     * @param noMemoryCache 是否不使用内存缓存
     * @param resizeW       宽度
     * @param resizeH       高度
     * @param isCompress    是否压缩
     */
    public void load(String imageUrl, ImageView imageView, boolean isCircular, boolean isFit, boolean noMemoryCache, int resizeW, int resizeH, boolean isCompress) {
        load(imageUrl, false, imageView, isCircular, isFit, noMemoryCache, resizeW, resizeH, isCompress);
    }

    /**
     * 加载图片，可选择圆角或者矩形,可选择是否使用内存缓存,可根据需求选择加载合适大小的图片
     *
     * @param imageUrl      目标图片,
     * @param isLocialFile  是否为本地文件
     * @param imageView     目标View
     * @param isCircular    是否需要加载成圆角图片
     * @param isFit         是否适应目标View尺寸
     * @param noMemoryCache 是否不使用内存缓存
     * @param resizeW       宽度
     * @param resizeH       高度
     * @param isCompress    是否压缩
     */
    public void load(String imageUrl, boolean isLocialFile, ImageView imageView, boolean isCircular, boolean isFit, boolean noMemoryCache, int resizeW, int resizeH, boolean isCompress) {
        load(imageUrl, isLocialFile, imageView, isCircular, isFit, noMemoryCache, resizeW, resizeH, isCompress, true);

    }

    /**
     * 加载图片，可选择圆角或者矩形,可选择是否使用内存缓存,可根据需求选择加载合适大小的图片
     *
     * @param imageUrl      目标图片,
     * @param isLocialFile  是否为本地文件
     * @param imageView     目标View
     * @param isCircular    是否需要加载成圆角图片
     * @param isFit         是否适应目标View尺寸
     * @param noMemoryCache 是否不使用内存缓存
     * @param resizeW       宽度
     * @param resizeH       高度
     * @param isCompress    是否压缩
     * @param isPlaceHolder 是否显示占位图
     */
    public void load(String imageUrl, boolean isLocialFile, ImageView imageView, boolean isCircular, boolean isFit, boolean noMemoryCache, int resizeW, int resizeH, boolean isCompress, boolean isPlaceHolder) {
        imageLoaderModel.load(imageUrl, isLocialFile, imageView, isCircular, isFit, noMemoryCache, resizeW, resizeH, isCompress, isPlaceHolder);
    }


    /**
     * Decodes a file through the shared model; the meaning of size is set by the model.
     */
    public Bitmap getImage(File file, int[] size) {
        return imageLoaderModel.getImage(file, size);
    }
}
