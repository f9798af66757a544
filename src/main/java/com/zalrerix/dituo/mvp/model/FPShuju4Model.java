/*
 * Fetches one fixed detail record and gives its edata to the listener twice: first from the copy
 * stored under the request URL, then from the network. The network response is stored back under
 * that same URL, so a later call finds it through query. The listener can therefore get onSuccess
 * twice for one call, the second time with fresh data.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

/**
 * 二级界面：富培-方案详情
 */
public class FPShuju4Model extends BaseNetDBModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FPShuju4Model(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // The URL depends on neither page nor parameter, so every call reads and writes the same
        // stored entry.
        String newUrl = Constant.url_details_jiejuefangan.replace("cidtag", Constant.urltag_fp_shujuziyuan_hongguanjingji);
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
                        // When edata is null, the network response shows its message and is not
                        // stored, so the previous stored copy stays in place.
                        showEmessage(response);
                    }
                }
            }
        });
    }

}
