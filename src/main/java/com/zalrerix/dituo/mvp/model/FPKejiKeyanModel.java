/*
 * Loads one page of a list for a fixed cid taken from Constant. The keyword tag is emptied, the
 * page is put into the URL template, and user tags are filled in by ReplaceUserUtil, which gives
 * the request URL and the key for the stored copy. Page 1 is delivered from storage and then from
 * the network, while later pages come from the network alone. Each list goes to onSuccess with its
 * page, and a network reply with data is saved with addOrUpdate.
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

public class FPKejiKeyanModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPKejiKeyanModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        // args is never read; only the page number changes the URL, so page 4 turns pagetag into
        // "4".
        String oldUrl = Constant.url_fp_list
                .replace("keywordtag", "")
                .replace("cidtag", Constant.urltag_fp_kejiqianyan_keyanchengguo)
                .replace("pagetag", page + "");
        final String url = ReplaceUserUtil.replaceUserTag(oldUrl);
        // The stored copy is shown for page 1 only; a later page comes from the network alone,
        // so its rows are added once.
        if (page == 1)
        query(url, FPListBean.class, new OnDBQuaryCallBack<FPListBean>() {
            @Override
            public void queryOver(FPListBean bean) {
                // An empty or list-less stored copy is passed over without a listener call.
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
                        // Stored only after a reply with a list, so a reply without data never
                        // replaces the saved page.
                        addOrUpdate(url, strResponse);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        });
    }
}
