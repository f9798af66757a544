/*
 * Submits a feedback entry as a GET request, with the title and content URL-encoded into the
 * user-tagged feedback URL. It reports success only when the response's integer ecode is 1.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FeedbackAddBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.net.URLEncoder;

public class FeedBackAddModel implements BaseNetModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FeedBackAddModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // The caller must pass at least three parameters: index 0 is the title and index 2 is the
        // content, while index 1 is not read here.
        String title = URLEncoder.encode(parameter[0]);
        String momalyContent = URLEncoder.encode(parameter[2]);
        String url_new = ReplaceUserUtil.replaceUserTag(Constant.url_feedback_add)
                .replace("titletag", title).replace("contenttag", momalyContent);
        httpLoader.load(url_new, new OnIOSHttpLoaderCallBackImpl<FeedbackAddBean>(listener) {
            @Override
            public void onResponse(String strResponse, FeedbackAddBean response) {
                if (checkResponseIsNotNull(response)) {
                    if (response.getEcode() == 1) {
                        // On success the whole response bean goes to the listener, not just its
                        // data.
                        listener.onSuccess(page, response);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });
    }
}
