/*
 * Starts a file download through OkHttpClientManager.downloadAsyn, with the given target directory
 * and file name.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIDownLoad;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;

/**
 * 封装OkHttpClientManager的具体实现类
 */
public class OkDownloadImpl implements OSIDownLoad {
    @Override
    public void download(String url, String destFileDir, String destFileName, OSIHttpDownloadCallBack callBack) {
        try {
            // A RuntimeException thrown while starting the download is logged and handed to
            // callBack.onException instead of reaching the caller.
            OkHttpClientManager.downloadAsyn(url, destFileDir, destFileName, callBack);
        } catch (RuntimeException e) {
            e.printStackTrace();
            MyLog.e(MyLog.printBaseInfo() + e.getMessage());
            callBack.onException(e);
        }
    }

}
