/*
 * Forwards downloads to the OSIDownLoad the subclass supplies once; with none, download silently
 * does nothing.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.download;

public abstract class OSBaseDownLoadPresenter {

    private OSIDownLoad osiDownLoad;

    public OSBaseDownLoadPresenter() {
        // Runs in the superclass constructor, before subclass fields are initialised.
        osiDownLoad = getOsiDownLoadImpl();
    }

    protected abstract OSIDownLoad getOsiDownLoadImpl();

    public void download(String url, String destFileDir, String destFileName, OSIHttpDownloadCallBack callBack) {
        if (osiDownLoad != null) {
            osiDownLoad.download(url, destFileDir, destFileName, callBack);
        }
    }
}
