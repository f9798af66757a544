/*
 * Runs a paged keyword search: fills the user, page and keyword placeholders, loads the URL, and
 * hands the edata list to the listener.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.ZhiwuSearchBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.net.URLEncoder;
import java.util.List;

public class ZhiwuSearchModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public ZhiwuSearchModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page,  String... args) {
        // args[0] is required; it is URL-encoded, so a keyword such as "a b" is sent as "a+b".
        String keyword= URLEncoder.encode(args[0]);
        String url = ReplaceUserUtil.replaceUserTag(Constant.url_zhiwutupu_search);

        // page is both inserted into the URL and echoed to onSuccess, so the caller can tell which
        // page a returned list belongs to.
        String url_new=url.replace("pagetag",page+"");
        url_new= url_new.replace("keywordtag",keyword);

        httpLoader.load(url_new, new OnIOSHttpLoaderCallBackImpl<ZhiwuSearchBean>(listener){

            @Override
            public void onResponse(String strResponse, ZhiwuSearchBean response) {

                    if (checkResponseIsNotNull(response)){
                        List<ZhiwuSearchBean.EdataBean> data=response.getEdata();
                        // A null list is treated as an error and shown from the response message,
                        // while an empty list still counts as success.
                        if (data!=null){
                            listener.onSuccess(page,data);
                        }else {
                            showEmessage(response);
                        }
                    }
            }
        });
    }
}
