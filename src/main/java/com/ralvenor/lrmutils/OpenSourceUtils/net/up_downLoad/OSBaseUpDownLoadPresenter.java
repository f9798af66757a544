/*
 * Passes each download request to an OSIUpDownLoad that a subclass supplies once, when the
 * presenter is built.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad;

public abstract class OSBaseUpDownLoadPresenter {

    private OSIUpDownLoad osiHttpLoader;

    /**
     * The factory runs inside this constructor, before any subclass field initializers, so it must
     * not read subclass fields.
     */
    public OSBaseUpDownLoadPresenter(){
        osiHttpLoader = getOsiUpDownLoadImpl();
    }

    protected abstract OSIUpDownLoad getOsiUpDownLoadImpl();

    public void download(String url, String destDir, String fileName, OSIHttpDownloadCallBack callBack){
        // If the factory returned null, download silently does nothing.
        if(osiHttpLoader != null){
            osiHttpLoader.download(url,destDir,fileName,callBack);
        }
    }
}
