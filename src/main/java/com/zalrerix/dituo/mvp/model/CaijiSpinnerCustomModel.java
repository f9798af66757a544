/*
 * Builds a custom spinner-data URL from three parameters and fetches it with HttpLoader, passing
 * the response's edata to the OnNetLoadedListener together with the requested page. Nothing is
 * cached locally here. A non-null response without edata is reported through showEmessage instead.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.CaijiSpinnerCustomBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

import java.net.URLEncoder;

public class CaijiSpinnerCustomModel implements BaseNetModel {

    private HttpLoader httpLoader;
    private OnNetLoadedListener listener;

    public CaijiSpinnerCustomModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... params) {
        String urlTemplate = Constant.url_caiji_spinner_custom;
        // params needs at least three entries, which replace the parent id, name and uid tags in
        // that order; the name is URL-encoded, the ids are inserted as given.
        String newUrl = urlTemplate
                .replace("parentidtag",params[0])
                .replace("nametag",URLEncoder.encode(params[1]))
                .replace("uidtag",params[2]);

        httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<CaijiSpinnerCustomBean>(listener) {
            @Override
            public void onResponse(String strResponse, CaijiSpinnerCustomBean response) {
                // When checkResponseIsNotNull returns false, this callback does nothing further.
                if (checkResponseIsNotNull(response)) {
                    if (response.getEdata() == null) {
                        showEmessage(response);
                    } else {
                        // The page given to receiveData is passed back unchanged with the data.
                        listener.onSuccess(page, response.getEdata());
                    }
                }
            }
        });
    }
}
