/*
 * Connects a download view to a DownloadModel, which the constructor creates with this presenter
 * as its listener. Requests go straight to the model, and each listener callback is forwarded to
 * the matching view method. A successful download is also logged under the lrmnet tag.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.OnDownloadListener;
import com.zalrerix.dituo.mvp.model.DownloadModel;
import com.zalrerix.dituo.mvp.view.DownloadView;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class DownloadPresenter implements OnDownloadListener {

    private DownloadModel downloadModel;
    private DownloadView downloadView;

    public DownloadPresenter(DownloadView downloadView){
        this.downloadView = downloadView;
        this.downloadModel =  new DownloadModel(this);
    }

    public String isExitsTheDownloadFile(String downloadFileUrl,String targetPath){
        // The arguments reach the model in the opposite order, target path first and url second.
        return downloadModel.isExistTheDownloadFile(targetPath,downloadFileUrl);
    }

    public void download(String fileurl,String filepath){
        downloadModel.download(fileurl,filepath);
    }

    @Override
    public void onStartDownLoad() {
        downloadView.onDownLoadStart();
    }

    @Override
    public void onSuccess(String filePath) {
        MyLog.d("lrmnet", "下载成功：path="+filePath);
        downloadView.onDownloadSuccess(filePath);
    }

    @Override
    public void onError(String msg) {
        downloadView.onDownloadError(msg);
    }

    @Override
    public void onLoading(long totalFileSize, long currentDownloadSize, boolean isDownloading) {
        downloadView.onDownLoading(totalFileSize,currentDownloadSize,isDownloading);
    }
}
