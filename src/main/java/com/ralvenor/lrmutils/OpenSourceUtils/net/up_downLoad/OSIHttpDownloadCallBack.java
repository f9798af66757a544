/*
 * The download callback again under this package's name; it adds nothing.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad;

public abstract class OSIHttpDownloadCallBack<T>
        extends com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack<T> {
}
