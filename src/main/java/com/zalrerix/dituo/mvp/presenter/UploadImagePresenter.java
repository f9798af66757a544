/*
 * Network presenter for image uploads that keeps the UploadImageModel it creates. This lets a
 * caller-supplied RxJava Subscriber be attached before each request. Upload results, with the
 * original and compressed file paths, are forwarded to UploadImageView.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.OnImageUploadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.model.UploadImageModel;
import com.zalrerix.dituo.mvp.view.UploadImageView;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import rx.Subscriber;

public class UploadImagePresenter extends BaseNetPresenterImpl implements OnImageUploadedListener {


    /**
     * 图片上传
     */
    private UploadImageModel uploadImageModel;

    /**
     * The same object the base class receives, kept with its narrower type so showData and
     * showError can take the file paths.
     */
    private UploadImageView uploadImageView;

    public UploadImagePresenter(UploadImageView netView) {
        super(netView);
        uploadImageView = netView;
    }

    @Override
    public BaseNetModel getNetModel() {
        // Kept in a field because receiveData needs this very instance; it stays null until
        // getNetModel has been called.
        uploadImageModel = new UploadImageModel(this);
        return uploadImageModel;
    }



    public void receiveData(int page, Subscriber<? super Object> subscriber,String... args) {
        MyLog.d("lrmnet", "upLoadImageModel=" + uploadImageModel + ",subscriber=" + subscriber);
        // The subscriber is set before delegating to super.receiveData, so it is in place before
        // the base class handles the request.
        uploadImageModel.setSubscriber(subscriber);
        super.receiveData(page, args);
    }

    @Override
    public void onSuccess(int page, Object data,String filePath,String compressedFilePath) {
        uploadImageView.showData(page, data,filePath,compressedFilePath);
    }

    @Override
    public void onError(String msg,String filePath,String compressedFilePath) {
        uploadImageView.showError(msg,filePath,compressedFilePath);
    }
}
