/*
 * Loads one detail record for a cid, using the stored copy first and then the network. The cid is
 * put into the URL template, and that URL is also the key for the stored copy. The query and the
 * HTTP load both deliver the EdataBean through onSuccess with the same page, so the listener may
 * receive the record twice. Only a network reply that carries data is saved back with addOrUpdate.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class FPDetailsJiejuefanganModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPDetailsJiejuefanganModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        String url = Constant.url_details_jiejuefangan;

        // args must hold at least one element; args[0] is read without a length check.
        String cid = args[0];


        // String.replace throws NullPointerException on a null replacement, so a null or empty cid
        // becomes "".
        if (StringUtils.isEmpty(cid)) {
            cid = "";
        }

        final String newUrl = url.replace("cidtag", cid);

        query(newUrl, FPDetailsBean.class, new OnDBQuaryCallBack<FPDetailsBean>() {
            @Override
            public void queryOver(FPDetailsBean bean) {
                // A missing stored copy, or one without edata, is ignored without a call to the
                // listener.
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
                        // The raw text is stored only after a reply with edata, so a reply without
                        // data never overwrites the stored copy.
                        addOrUpdate(newUrl, strResponse);
                    } else {
                        // A reply with no edata goes to showEmessage and is not stored.
                        showEmessage(response);
                    }
                }
            }
        });

    }
}
