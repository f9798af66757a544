/*
 * Downloads a URL into a directory and reports progress and outcome to an OnDownloadListener. The
 * saved file is named after the MD5 of the URL. download first checks the URL and the directory,
 * then looks for that file through isExistTheDownloadFile and, if it is there, reports success
 * with no network work. Otherwise it starts a Downloader and sets isDownloading, which each of the
 * three ending callbacks clears. A call made while the flag is set returns without any callback.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.mvp.OnDownloadListener;
import com.zalrerix.dituo.utils.OpenSourceUtils.Downloader;
import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.FileUtils.StorageUtil;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OtherUtils.Md5Util;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.net.SocketTimeoutException;

public class DownloadModel {
    private OnDownloadListener listener;
    /**
     * Set just before a transfer starts and cleared in onException, onError and onResponse, so one
     * model runs at most one download at a time.
     */
    private boolean isDownloading = false;

    public DownloadModel(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 判断文件是否已经缓存了
     */
    public String isExistTheDownloadFile(String destFileDir, String url) {
        // The directory, the separator from StorageUtil and the MD5 of the URL make the same name
        // that download passes to the Downloader, so a finished file is found here on the next
        // call; "" means not cached.
        String filePath = destFileDir + StorageUtil.getItalicLine() + Md5Util.getMD5(url);
        if (!FileUtil.isFileExists(filePath)) {
            filePath = "";
        }
        return filePath;
    }

    public void download(String url, final String destFileDir) {
        if (StringUtils.isEmpty(url)) {
            listener.onError(UIUtils.getString(R.string.error_emptyUrl));
            return;
        }
        // The directory must already exist; it is not created here.
        if (StringUtils.isEmpty(destFileDir) || !FileUtil.isFileExists(destFileDir)) {
            listener.onError(UIUtils.getString(R.string.error_emptyPath));
            return;
        }
        // A second request during a transfer gets no listener call at all.
        if (isDownloading) {
            return;
        }
        String fullfileName = isExistTheDownloadFile(destFileDir, url);
        if (StringUtils.isNotEmpty(fullfileName)) {
            // A cached hit skips onStartDownLoad and goes straight to onSuccess.
            listener.onSuccess(fullfileName);
        } else {
            listener.onStartDownLoad();
            isDownloading = true;
            Downloader downloader = new Downloader();
            downloader.download(url, destFileDir, Md5Util.getMD5(url), new OSIHttpDownloadCallBack<String>() {
                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    listener.onLoading(total, current, isUploading);
                }

                @Override
                public void onException(Exception e) {
                    e.printStackTrace();
                    isDownloading = false;
                    // A timeout and any other exception are reported with different message
                    // strings.
                    if (e instanceof SocketTimeoutException) {
                        listener.onError(UIUtils.getString(R.string.errorTimeOut));
                    } else {
                        listener.onError(UIUtils.getString(R.string.neterror));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    isDownloading = false;
                    listener.onError(errorMsg);
                }

                @Override
                public void onResponse(String strResponse, String response) {
                    isDownloading = false;
                    // The second string of the callback is handed on as the success value, in the
                    // same way as the cached path above.
                    listener.onSuccess(response);
                }
            });
        }

    }
}
