/*
 * Loads one detail record identified by a category id and an item id. Its edata goes to the
 * listener first from the copy stored under the request URL, then from the network. The network
 * result is saved back under that URL, so the listener can receive onSuccess twice per call. No
 * user tag is inserted into this URL.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

/**
 * 二级界面：反馈详情
 */
public class FeedBackDetailsModel extends BaseNetDBModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FeedBackDetailsModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        String url = Constant.url_details;
        // At least two parameters are needed: parameter[0] is the category id and parameter[1] is
        // the item id.
        String cid = parameter[0];
        String id = parameter[1];
        // A value that StringUtils.isEmpty treats as empty becomes "", so its placeholder is
        // removed rather than left in the URL.
        if (StringUtils.isEmpty(cid)) {
            cid = "";
        }
        if (StringUtils.isEmpty(id)) {
            id = "";
        }
        final String newUrl = url.replace("cidtag", cid)
                .replace("itemidtag", id);
        query(newUrl, FPDetailsBean.class, new BaseNetDBModel.OnDBQuaryCallBack<FPDetailsBean>() {
            @Override
            public void queryOver(FPDetailsBean bean) {
                if (bean != null) {
                    FPDetailsBean.EdataBean data = bean.getEdata();
                    if (data != null) {
                        listener.onSuccess(page,data);
                    }
                }
            }
        });
        httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<FPDetailsBean>(listener) {
            @Override
            public void onResponse(String strResponse, FPDetailsBean response) {
                if (checkResponseIsNotNull(response)) {
                    FPDetailsBean.EdataBean data = response.getEdata();
                    if (data != null) {
                        listener.onSuccess(page, data);
                        addOrUpdate(newUrl, strResponse);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });
    }

}
