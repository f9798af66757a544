/*
 * Loads one page of a searchable list. An optional keyword from args[0] is URL-encoded and put
 * into the template with the page, and ReplaceUserUtil then fills in the user tags. The result is
 * both the request URL and the key for the stored copy. Page 1 comes from storage and then from
 * the network, later pages from the network only. Lists reach onSuccess with their page, and a
 * network reply with data is saved with addOrUpdate.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPShixiBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.net.URLEncoder;
import java.util.List;

public class FPShixiModel extends BaseNetDBModel {
    private OnNetLoadedListener listener;

    private HttpLoader httpLoader = new HttpLoader();

    public FPShixiModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        // A null args produces no request and no callback, while an empty array simply means no
        // keyword.
        if (args != null) {
            String keyword = "";
            if (args.length > 0) {
                if (StringUtils.isNotEmpty(args[0])) {
                    // The one-argument URLEncoder.encode uses the platform default charset and
                    // turns spaces into '+', so "a b" becomes "a+b".
                    keyword = URLEncoder.encode(args[0]);
                }

            }
            // With no keyword, keywordtag is replaced by "", so for page 1 only the page and user
            // tags remain filled.
            String oldUrl = Constant.url_fp_list_shixi
                    .replace("keywordtag", keyword)
                    .replace("pagetag", page + "");
            final String url = ReplaceUserUtil.replaceUserTag(oldUrl);
            // The stored copy is shown for page 1 only; a later page comes from the network alone,
            // so its rows are added once.
            if (page == 1)
            query(url, FPShixiBean.class, new OnDBQuaryCallBack<FPShixiBean>() {
                @Override
                public void queryOver(FPShixiBean bean) {
                    // A stored copy without edata is skipped without any listener call.
                    if (bean != null) {
                        List<FPShixiBean.EdataBean> edata = bean.getEdata();
                        if (edata != null) {
                            listener.onSuccess(page, edata);
                        }
                    }
                }
            });

            httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<FPShixiBean>(listener) {
                @Override
                public void onResponse(String strResponse, FPShixiBean response) {
                    if (checkResponseIsNotNull(response)) {
                        List<FPShixiBean.EdataBean> edata = response.getEdata();
                        if (edata != null) {
                            listener.onSuccess(page, edata);
                            // Saved only after a reply with a list, so an answer without data
                            // keeps the earlier stored page.
                            addOrUpdate(url, strResponse);
                        } else {
                            // A reply without a list goes to showEmessage and is not stored.
                            showEmessage(response);
                        }
                    }
                }
            });
        }
    }
}
