package com.ralvenor.lrmutils.OpenSourceUtils.net.download;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;

/**
 * Download (T = String): onResponse gets the saved file path. Upload: the answer turned into T.
 */
public abstract class OSIHttpDownloadCallBack<T> extends OSIHttpLoaderCallBack<T> {

    /**
     * total is the content length (-1 when unknown), current the bytes so far.
     */
    public abstract void onLoading(long total, long current, boolean isUploading);

    /**
     * An answer that Gson cannot read ends in onError.
     */
    @Override
    public void onErrorGsonException(String response, Exception e) {
        onError("数据解析错误");
    }
}
