/*
 * Callbacks for a download: start, progress as max and progress values, then success with the file
 * path or an error message.
 */
package com.zalrerix.dituo.mvp;

public interface OnDownloadListener {

    void onStartDownLoad();

    void onLoading(long max, long progress, boolean isDownloading);

    void onSuccess(String filePath);

    void onError(String errorMessage);
}
