/*
 * Loads one page of the work-news list for three filters: args[0], args[1] and args[2] plus the
 * page number are put into the URL template, and user tags are then filled in by ReplaceUserUtil.
 * That final URL is the request and also the key for the stored copy. Page 1 is answered from
 * storage and then from the network, while later pages use the network only. Each list is
 * delivered through onSuccess with its page, and a network reply that has data is saved with
 * addOrUpdate.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.util.List;

public class FPGongzuoListModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPGongzuoListModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        // A null args produces no request and no callback; when args is not null it must have at
        // least three elements, each not null, or String.replace throws.
        if (args != null) {
            String liuyu = args[0];
            String yewu = args[1];
            String shengfen = args[2];


            // For page 3, the text pagetag becomes "3"; the three filter tags are replaced in
            // order.
            String oldUrl = Constant.url_fp_gongzuodongtai
                    .replace("liuyutag", liuyu)
                    .replace("yewutag", yewu)
                    .replace("shengfentag", shengfen)
                    .replace("pagetag", page + "");
            final String url = ReplaceUserUtil.replaceUserTag(oldUrl);
            // The stored copy is shown for page 1 only; a later page comes from the network alone,
            // so its rows are added once.
            if (page == 1)
            query(url, FPListBean.class, new OnDBQuaryCallBack<FPListBean>() {
                @Override
                public void queryOver(FPListBean bean) {
                    // An empty stored copy, or one without edata, is skipped without a listener
                    // call.
                    if (bean != null) {
                        List<FPListBean.EdataBean> edata = bean.getEdata();
                        if (edata != null) {
                            listener.onSuccess(page, edata);
                        }
                    }
                }
            });

            httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<FPListBean>(listener) {
                @Override
                public void onResponse(String strResponse, FPListBean response) {
                    if (checkResponseIsNotNull(response)) {
                        List<FPListBean.EdataBean> edata = response.getEdata();
                        if (edata != null) {
                            listener.onSuccess(page, edata);
                            // The reply is saved only once its list has been delivered, so a reply
                            // without data never replaces the stored page.
                            addOrUpdate(url, strResponse);
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            });
        }
    }
}
