/*
 * Starts a download through OkHttpClientManager.downloadAsyn; progress and the result reach
 * callBack posted to the main thread.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad.okhttp;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad.OSIUpDownLoad;

public class TestUpDownLoadOkHttpImpl implements OSIUpDownLoad {

    @Override
    public void download(String url, String destDir, String fileName, OSIHttpDownloadCallBack callBack) {
        // A request that cannot be started (e.g. a bad URL) is reported through onException.
        try {
            OkHttpClientManager.downloadAsyn(url, destDir, fileName, callBack);
        } catch (RuntimeException e) {
            // Unlike the manager's callbacks, this one runs directly on the caller's thread.
            callBack.onException(e);
        }
    }
}
