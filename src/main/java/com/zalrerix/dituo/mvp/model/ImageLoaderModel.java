/*
 * Builds and starts Picasso image requests for ImageViews, using either a local File or a URL as
 * the source. Placeholder, error image, shape, colour config, caching and sizing options are all
 * set on one RequestCreator before into is called. Compressed local images take a detour: a
 * background task computes a target size with ImageCompressUtil and sets it on the same creator,
 * and into then runs in the completion callback. Each request from load is tagged with the context
 * it used, so pauseTag, resumeTag and cancelTag reach those requests when given that same context.
 * getImage is the blocking variant that returns a Bitmap instead of filling a view.
 */
package com.zalrerix.dituo.mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.utils.ImageCompressUtil;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 图片加载类
 */

public class ImageLoaderModel {
	// 使用弱引用持有context
	private WeakReference<Context> weakContext;
	
	public ImageLoaderModel(Context context) {
		// The context is held weakly so this model does not keep an Activity alive; once it is
		// cleared, load falls back to the view's own context.
		weakContext = new WeakReference<Context>(context);
	}

	/**
	 * 使用picasso加载其它的
	 * @param url
	 * @param isLocialFile  是否是本地图片
	 * @param imageView
	 * @param isCircle  是否是圆形图片
	 * @param isFit  是否是拉伸图片
	 * @param isNoMemoryCache  是否没有内存缓存
	 * @param resizeW  宽度resize
	 * @param resizeH  长度resize
	 * @param isCompress  是否是压缩图片
	 * @param isPlaceHolder 是否需要优先加载占位图
	 */
	public void load(String url, boolean isLocialFile, ImageView imageView, boolean isCircle,
	                 boolean isFit, boolean isNoMemoryCache, int resizeW, final int resizeH,
	                 boolean isCompress, boolean isPlaceHolder) {
		if (imageView == null) {
			return;
		}
		Context context = weakContext.get();
		if (context ==  null) {
			context = imageView.getContext();
		}
		// An empty url shows the gray background and skips Picasso entirely, so no request or tag
		// is created.
		if (StringUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.bg_gray);
			return;
		}
		//----初始化picasso
		RequestCreator creator;
		if (isLocialFile) {
			//----本地文件
			File file = new File(url);
			// A missing local file returns without touching the view, which keeps whatever it
			// showed before.
			if (!FileUtil.isFileExists(file)) {
				MyLog.e("file is not exists " + MyLog.printSimpleBaseInfo());
				return;
			}
			creator = Picasso.with(context).load(file);
		} else {
			//--网络文件
			creator = Picasso.with(context).load(url);
		}
		if (isPlaceHolder) {
			creator.placeholder(R.drawable.bg_gray);
		}
		creator.error(R.drawable.bg_gray)
		.tag(context);
		//----配置初始化
		if(isCircle)
			creator.transform(new CircleTransform());
		else {
			// RGB_565 stores 2 bytes per pixel and has no alpha, half the default ARGB_8888; it is
			// applied only to non-circular images.
			creator.config(Bitmap.Config.RGB_565);
		}
		if (isNoMemoryCache)
			creator.skipMemoryCache();
		if (resizeW > 0 || resizeH > 0) {
			// centerCrop needs both target dimensions. With resizeW 200 and resizeH 0 the image is
			// only resized, and Picasso keeps the aspect ratio for the zero side.
			if (resizeW > 0 && resizeH > 0) {
				creator.centerCrop();
			}
			creator.resize(resizeW, resizeH);
		} else if (isFit && !(isCompress && isLocialFile)) {
			//图片会被拉伸至占满整个imageView（压缩本地文件时由下面的resize决定大小）
			creator.fit();
		}
		//----加载
		if (isCompress) {
			//--压缩
			if (isLocialFile) {
				//----本地文件
				final File file = new File(url);
				if (FileUtil.isFileExists(file)) {
					RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack<Void>() {
						@Override
						public Void onBackGround() {
							// Runs off the main thread, so the size is read from the file before
							// the request starts; it overrides any resize set above.
							int[] newSize = ImageCompressUtil.getImageScaleNum(file);
							creator.centerCrop();
							creator.resize(newSize[0], newSize[1]);
							return null;
						}

						@Override
						public void onLoadOver(Void result) {
							// into must follow the size being set, which is why it waits for this
							// callback rather than running right away.
							if(creator != null && imageView != null)
								creator.into(imageView);
						}

						@Override
						public void onLoadError(Throwable throwable) {
							imageView.setImageResource(R.drawable.bg_gray);
						}
					});
				} else {
					MyLog.e("fill is not exist path="+file.getAbsolutePath()+MyLog.printSimpleBaseInfo());
					creator.into(imageView);
				}
			} else {
				//--不是本地文件不支持
				creator.into(imageView);
			}
		} else {
			//--不压缩
			creator.into(imageView);
		}
	}

	/**
	 * 同步获取指定大小的图片
	 * @param file
	 * @param newMaxSize
	 * @return
	 */
	public Bitmap getImage(File file,int[] newMaxSize) {
		Bitmap bitmap = null;
		if (file != null && newMaxSize != null) {
			try {
				// get() blocks the calling thread until decoding finishes; a null file, a null
				// size array or an IOException yields null.
				bitmap = Picasso.with(weakContext.get()).load(file).resize(newMaxSize[0],newMaxSize[1]).get();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}


	/**
	 * 重新开启加载对应tag的图片的网络加载
	 */
	public void resumeTag(Object tag) {
		// The tag passed here must equal the context given to tag in load for these calls to reach
		// its requests.
		if (weakContext != null && weakContext.get() != null &&  tag != null)
			Picasso.with(weakContext.get()).resumeTag(tag);
	}

	/**
	 * 暂停加载对应tag的图片的网络加载
	 */
	public void pauseTag(Object tag) {
		if (weakContext != null && weakContext.get() != null &&  tag != null)
			Picasso.with(weakContext.get()).pauseTag(tag);
	}

	/**
	 *  取消对应tag的图片加载
	 */
	public void cancelTag(Object tag) {
		if (weakContext != null && weakContext.get() != null && tag != null)
			Picasso.with(weakContext.get()).cancelTag(tag);
	}
}
