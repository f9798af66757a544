/*
 * Uploads one file under the given part name by calling OkHttpClientManager.post directly on the
 * caller's thread, with no callback handed to the manager.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSIUpLoad;

import java.io.File;
import java.io.IOException;

/**
 * 封装OkHttpClientManager的具体实现类(同步上传)
 */
public class OkUploadTongbuImpl implements OSIUpLoad {
    @Override
    public void upload(String url, OSIHttpDownloadCallBack callback, File file, String name) {
        MyLog.i("lrmnet", "url=" + url);
        try {
            // An IOException goes to onException, RuntimeExceptions go to the caller, and success
            // does not call the callback.
            OkHttpClientManager.post(url, file, name);
        } catch (IOException e) {
            e.printStackTrace();
            // The failure log carries only a short caller location, not the exception message; the
            // exception itself reaches callback.onException.
            MyLog.e("上传失败" + MyLog.printSimpleBaseInfo());
            callback.onException(e);
        }
    }


}
