/*
 * Uploads one local image file to a fixed endpoint and reports the result to an
 * OnImageUploadedListener. If a subscriber was set, it also completes that RxJava Subscriber.
 * receiveData checks the path, then upload hands the file to the Uploader under the form key
 * "image", together with a callback. The missing-file path and the exception, error and response
 * callbacks each notify the listener and then complete the subscriber if one is set. That way the
 * subscriber is completed whether or not the upload succeeded.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.UploadImageBean;
import com.zalrerix.dituo.mvp.OnImageUploadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.OpenSourceUtils.Uploader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSBaseUpLoadPresenter;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.io.File;

import rx.Subscriber;

public class UploadImageModel implements BaseNetModel {
    private OnImageUploadedListener listener;
    private OSBaseUpLoadPresenter uploader;
    /**
     * Set through setSubscriber before receiveData if the caller wants a completion signal; while
     * it is null, only the listener is told.
     */
    private Subscriber<? super Object> subscriber;

    public UploadImageModel(OnImageUploadedListener listener) {
        this.listener = listener;
        uploader = new Uploader();
    }

    public Subscriber<? super Object> getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Subscriber<? super Object> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void receiveData(final int page, final String... args) {
        // A null args array or a null path returns silently: the listener is not notified and the
        // subscriber is not completed.
        if (args == null) {
            return;
        }
        if (args[0] == null) {
            return;
        }
        final String url = ReplaceUserUtil.replaceUserTag("http://www.service.example/api.php?op=add_yaogan");
        File image = new File(args[0]);
        boolean isExiests = FileUtil.isFileExists(image);
        MyLog.d("lrmnet", "上传时文件是否存在 " + isExiests + ",path=" + image.getAbsolutePath());
        // When the file is absent, the error carries the absolute path twice. This matches the
        // (message, img, path) shape used by the upload callbacks, where img is that same absolute
        // path passed from here.
        if (isExiests) {
            upload(url, image.getAbsolutePath(), image, "image", page);
        } else {
            if (listener != null) {
                listener.onError(UIUtils.getString(R.string.uploadFail), image.getAbsolutePath(), image.getAbsolutePath());
            }
            if (subscriber != null) {
                subscriber.onCompleted();
            }
        }
    }

    private void upload(String url, final String img, final File file, String fileKey, final int page) {
        MyLog.d("lrmnet", " 准备上传 upload() called with: " + "url = [" + url + "], file = [" + file + "], fileKey = [" + fileKey + "], page = [" + page + "]");
        // onLoading only logs progress; it neither notifies the listener nor completes the
        // subscriber.
        uploader.upload(url, new OSIHttpDownloadCallBack<UploadImageBean>() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                MyLog.d("lrmnet", file.getAbsolutePath() + ",onLoading() called with: total = [" + total + "], current = [" + current + "], isUploading = [" + isUploading + "]");
            }

            @Override
            public void onException(Exception e) {
                MyLog.e("lrmnet", file.getAbsolutePath() + ",e=" + e.getMessage() + MyLog.printSimpleBaseInfo());
                if (listener != null) {
                    // Exceptions are reported with the generic upload-failure string, while
                    // onError below forwards the server's own message.
                    listener.onError(UIUtils.getString(R.string.uploadFail), img, file.getAbsolutePath());
                }
                if (subscriber != null) {
                    subscriber.onCompleted();
                }

            }

            @Override
            public void onError(String errorMsg) {
                MyLog.e("lrmnet", file.getAbsolutePath() + ",errorMsg=" + errorMsg + MyLog.printSimpleBaseInfo());
                if (listener != null) {
                    listener.onError(errorMsg, img, file.getAbsolutePath());
                }
                if (subscriber != null) {
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onResponse(String strResponse, UploadImageBean response) {
                MyLog.d("lrmnet", file.getAbsolutePath() + ",response=" + response);
                //这里应该根据返回的内容确定图片是否上传成功
                if (response != null) {
                    UploadImageBean.EdataBean edata = response.getEdata();
                    if (edata != null) {
                        MyLog.d("lrmnet", "上传成功:" + file.getAbsolutePath() + ",response=" + edata.getImg_url());
                        listener.onSuccess(page, edata, img, file.getAbsolutePath());
                    } else {
                        listener.onError(UIUtils.getString(R.string.noData), img, file.getAbsolutePath());
                    }
                } else {
                    listener.onError(UIUtils.getString(R.string.noData), img, file.getAbsolutePath());
                }
                // The subscriber is completed after the listener call in every branch, so it only
                // advances once the result has been delivered.
                if (subscriber != null) {
                    subscriber.onCompleted();
                }
            }
        }, file, fileKey);
    }
}
