/*
 * Loads one detail record named by a cid and an item id, from the stored copy and from the
 * network. Both ids are put into the URL template, and the resulting URL is also the key for the
 * stored copy. The query and the HTTP load each pass the EdataBean to onSuccess with the caller's
 * page, so the listener may receive the record twice. Only a network reply that carries data is
 * saved with addOrUpdate.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class FPDetailsModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPDetailsModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        String url = Constant.url_details;

        // args must hold at least two elements: args[0] is the cid and args[1] the item id, read
        // without a length check.
        String cid = args[0];
        String id = args[1];

        // String.replace throws NullPointerException on a null replacement, so a null or empty id
        // becomes "" and its tag is simply removed.
        if (StringUtils.isEmpty(cid)) {
            cid = "";
        }
        if (StringUtils.isEmpty(id)) {
            id = "";
        }


        final String newUrl = url.replace("cidtag", cid).replace("itemidtag", id);

        query(newUrl, FPDetailsBean.class, new OnDBQuaryCallBack<FPDetailsBean>() {
            @Override
            public void queryOver(FPDetailsBean bean) {
                // A missing stored copy, or one without edata, produces no listener call.
                if (bean != null) {
                    FPDetailsBean.EdataBean edata = bean.getEdata();
                    if (edata != null) {
                        listener.onSuccess(page, edata);
                    }
                }
            }
        });

        httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<FPDetailsBean>(listener) {
            @Override
            public void onResponse(String strResponse, FPDetailsBean response) {
                if (checkResponseIsNotNull(response)) {
                    FPDetailsBean.EdataBean edata = response.getEdata();
                    if (edata != null) {
                        listener.onSuccess(page, edata);
                        // The reply is stored only after its edata has been delivered, so a reply
                        // without data leaves the earlier stored copy in place.
                        addOrUpdate(newUrl, strResponse);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });

    }
}
