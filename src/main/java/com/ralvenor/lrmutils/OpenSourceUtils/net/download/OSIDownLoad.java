/*
 * Download contract that OSBaseDownLoadPresenter passes each download call to, unchanged.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.download;

public interface OSIDownLoad {

    void download(String url, String destFileDir, String destFileName, OSIHttpDownloadCallBack callBack);
}
