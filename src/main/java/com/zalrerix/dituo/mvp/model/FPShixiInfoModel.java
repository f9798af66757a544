/*
 * Loads one detail record named by a cid and an item id. Both ids are put into the URL template,
 * and the resulting URL is also the key for the stored copy. The stored copy and the network reply
 * each pass their EdataBean to onSuccess with the caller's page, so the listener may get the
 * record twice. Only a network reply that carries data is saved with addOrUpdate.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPShixiInfoBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class FPShixiInfoModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPShixiInfoModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        String url = Constant.url_details_shixi;

        // args must hold at least two elements, cid first and item id second; neither index is
        // checked.
        String cid = args[0];
        String id = args[1];

        // String.replace throws NullPointerException on a null replacement, so a null or empty id
        // becomes "" and its tag is removed.
        if (StringUtils.isEmpty(cid)) {
            cid = "";
        }
        if (StringUtils.isEmpty(id)) {
            id = "";
        }


        final String newUrl = url.replace("cidtag", cid).replace("itemidtag", id);

        query(newUrl, FPShixiInfoBean.class, new OnDBQuaryCallBack<FPShixiInfoBean>() {
            @Override
            public void queryOver(FPShixiInfoBean bean) {
                // A missing stored record, or one without edata, produces no listener call.
                if (bean != null) {
                    FPShixiInfoBean.EdataBean edata = bean.getEdata();
                    if (edata != null) {
                        listener.onSuccess(page, edata);
                    }
                }
            }
        });

        httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<FPShixiInfoBean>(listener) {
            @Override
            public void onResponse(String strResponse, FPShixiInfoBean response) {
                if (checkResponseIsNotNull(response)) {
                    FPShixiInfoBean.EdataBean edata = response.getEdata();
                    if (edata != null) {
                        listener.onSuccess(page, edata);
                        // Stored only after a reply with edata, so a reply without data leaves the
                        // earlier stored copy in place.
                        addOrUpdate(newUrl, strResponse);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });
    }
}
