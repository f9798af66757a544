/*
 * Contract for fetching a URL into destDir under fileName, reporting through the callback.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad;

public interface OSIUpDownLoad {

    void download(String url, String destDir, String fileName, OSIHttpDownloadCallBack callBack);
}
