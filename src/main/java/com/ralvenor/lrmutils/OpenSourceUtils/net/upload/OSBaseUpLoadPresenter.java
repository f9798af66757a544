/*
 * Passes file uploads to an OSIUpLoad chosen by a subclass at construction; results come back
 * through the download callback type.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.upload;

import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;

import java.io.File;

public abstract class OSBaseUpLoadPresenter {

    private OSIUpLoad osiHttpLoader;

    public OSBaseUpLoadPresenter(){
        // Runs before subclass field initializers, so the factory must not depend on them.
        osiHttpLoader = getOsiUpLoadImpl();
    }

    protected abstract OSIUpLoad getOsiUpLoadImpl();

    public void upload(String url, OSIHttpDownloadCallBack callBack, File file,String fileKey){
        // A null implementation turns every upload into a no-op.
        if(osiHttpLoader != null){
            osiHttpLoader.upload(url,callBack,file,fileKey);
        }
    }
}
