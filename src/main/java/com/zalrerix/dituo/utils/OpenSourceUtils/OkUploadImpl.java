/*
 * Uploads a file by logging the URL under the lrmnet tag and handing url, callback, file and form
 * field key to OkHttpClientManager.postAsyn, whose results come back through the callback. A
 * RuntimeException while starting is printed and passed to that same callback, so callers watch
 * only one place.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSIUpLoad;

import java.io.File;

/**
 * 封装OkHttpClientManager的具体实现类(异步上传)
 */
public class OkUploadImpl implements OSIUpLoad {
    @Override
    public void upload(String url, OSIHttpDownloadCallBack callBack, File file, String fileKey) {
        MyLog.i("lrmnet", "upload url=" + url);
        // A request that cannot be started is reported through onException.
        try {
            OkHttpClientManager.postAsyn(url, callBack, file, fileKey);
        } catch (RuntimeException e) {
            e.printStackTrace();
            callBack.onException(e);
        }
    }
}
