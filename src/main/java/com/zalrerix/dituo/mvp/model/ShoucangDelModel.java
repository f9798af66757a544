/*
 * Sends a delete request for one item id and reports the outcome to the listener given at
 * construction. receiveData fills the user placeholder and then the item id, and loads the URL
 * asynchronously. When the ecode is 1, the callback hands back the original id rather than the
 * response body.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.ShoucangDelBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

public class ShoucangDelModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public ShoucangDelModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page,final String... args) {
        String url= ReplaceUserUtil.replaceUserTag(Constant.url_myshoucang_del);
        // args[0] is required: it replaces "itemidtag" in the URL and is echoed in onSuccess, so
        // the caller knows which item was removed.
        url=url.replace("itemidtag",args[0]);
        httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<ShoucangDelBean>(listener) {

            @Override
            public void onResponse(String strResponse, ShoucangDelBean response) {
               if (checkResponseIsNotNull(response)){
                   int code=response.getEcode();
                   if (code==1){
                       listener.onSuccess(page,args[0]);
                   }else {
                       showEmessage(response);
                   }
               }
            }
        });
    }
}
