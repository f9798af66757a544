/*
 * Deletes one feedback item with a GET request built from parameter[0] (item id) and parameter[1]
 * (user id), both URL-encoded. On success it passes parameter[0], as given and unencoded, to the
 * listener.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FeedbackDelBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.net.URLEncoder;

public class FeedBackDelModel implements BaseNetModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FeedBackDelModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        String dataid = URLEncoder.encode(parameter[0]);
        String userid = URLEncoder.encode(parameter[1]);
        // The ids are substituted by replacing the literal text dataid=1 and userid=2. They are
        // filled in only where the template, after replaceUserTag, still contains those exact
        // pairs.
        String url_new = ReplaceUserUtil.replaceUserTag(Constant.url_feedback_del).replace("dataid=1","dataid="+dataid).replace("userid=2","userid="+userid);
        MyLog.d("lrmnet","dataid="+dataid);
        MyLog.d("lrmnet","userid="+userid);
        httpLoader.load(url_new, new OnIOSHttpLoaderCallBackImpl<FeedbackDelBean>(listener) {
            @Override
            public void onResponse(String strResponse, FeedbackDelBean response) {
                if (checkResponseIsNotNull(response)) {
                    String ecode = response.getEcode();
                    // Here ecode is a string, and only exactly "1" counts as success. A null or
                    // empty code falls through to showEmessage.
                    if (StringUtils.isNotEmpty(ecode) && ecode.equals("1")) {
                        listener.onSuccess(page, parameter[0]);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });
    }


}
