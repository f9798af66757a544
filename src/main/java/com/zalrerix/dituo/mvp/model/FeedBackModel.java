/*
 * Fetches the current user's feedback list over the network and passes its edata list to the
 * listener. Nothing is read from or written to local storage, and page is only echoed back to the
 * listener.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FeedBackBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.util.List;

public class FeedBackModel implements BaseNetModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FeedBackModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // The URL is fixed apart from the user tag, so every page value sends the same request.
        String url = ReplaceUserUtil.replaceUserTag(Constant.url_feedback);
        httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<FeedBackBean>(listener) {
            @Override
            public void onResponse(String strResponse, FeedBackBean response) {
                if (checkResponseIsNotNull(response)) {
                    List<FeedBackBean.EdataBean> data = response.getEdata();
                    if (data != null) {
                        listener.onSuccess(page, data);
                    } else {
                        // A null edata list reports the response message instead of an empty
                        // success.
                        showEmessage(response);
                    }
                }
            }
        });
    }

}
