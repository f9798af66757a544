/*
 * Download callbacks: start, progress totals with a resume flag, then the saved path or an error
 * message.
 */
package com.zalrerix.dituo.mvp.view;

public interface DownloadView {
    void onDownLoadStart();

    void onDownLoading(long total, long current, boolean isBreakpointResume);

    void onDownloadSuccess(String path);

    void onDownloadError(String msg);
}
