/*
 * Deletes one saved picking record on the server by id. sucId[0] and the current user are put into
 * the delete URL and the request runs through HttpLoader. On success the same id is handed back to
 * the listener, so the caller knows which entry went away.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.MyPickingDelBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

/**
 * 我的采集->删除
 */
public class MyPickingDelModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;

    public MyPickingDelModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, final String... sucId) {
        String url = ReplaceUserUtil.replaceUserTag("http://www.geo-service.example/api.php?op=action_jybzk&action=del&userid=user__uid__tag&id=idtag");
        // sucId must hold at least one element; its first entry replaces idtag in the URL.
        url = url.replace("idtag",sucId[0]);
        httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<MyPickingDelBean>(listener) {
            @Override
            public void onResponse(String strResponse, MyPickingDelBean response) {
                if (checkResponseIsNotNull(response)) {
                    String ecode = response.getEcode();
                    // Only ecode "1" counts as deleted; null or any other code goes to the message
                    // handling.
                    if (ecode == null || !ecode.equals("1")) {
                        showEmessage(response);
                    } else {
                        MyPickingDelModel.this.listener.onSuccess(page,sucId[0]);
                    }
                }
            }
        });
    }
}
