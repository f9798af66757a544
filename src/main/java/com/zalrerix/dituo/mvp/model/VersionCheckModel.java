/*
 * Queries a fixed version-check URL and, when the status is 1, passes the response's data entity
 * to the listener; args are ignored.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.VersionCheckBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

public class VersionCheckModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public VersionCheckModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        String url= Constant.url_version_check;
        httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<VersionCheckBean>(listener){

            @Override
            public void onResponse(String strResponse, VersionCheckBean response) {

                if (checkResponseIsNotNull(response)) {

                    int status = response.getStatus();
                    if (status == 1) {//有最新的版本

                        VersionCheckBean.DataEntity data=response.getData();
                        // With status 1 but null data, the listener is not called at all, so
                        // callers get neither success nor error.
                        if (data!=null){
                            listener.onSuccess(page,data);
                        }
                    }else if (status!=0){
                        showEmessage(response);
                    }

                }
            }
        });
    }
}
