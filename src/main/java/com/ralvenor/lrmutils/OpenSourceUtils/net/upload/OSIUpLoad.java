/*
 * Contract for sending one file, tagged with fileKey, to a URL, reporting through the download
 * callback type.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.upload;

import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;

import java.io.File;

public interface OSIUpLoad {

    void upload(String url, OSIHttpDownloadCallBack callBack, File file, String fileKey);
}
