/*
 * Requests one page of a fixed category list, optionally filtered by a keyword from parameter[0],
 * with the user tag filled in. On page 1 the copy stored under the exact URL is sent first. The
 * network result then follows and is stored back under that URL. Because both keyword and page are
 * in the URL, each search term and page has its own stored entry.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.net.URLEncoder;
import java.util.List;

/**
 * 二级界面：富培-动态-要闻
 */
public class FPYaowenListModel extends BaseNetDBModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FPYaowenListModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // A null parameter array ends the call with no callback at all.
        if (parameter != null) {
            String keword = "";
            // A missing or empty first parameter leaves the keyword empty, so keywordtag is simply
            // removed. Otherwise the term is URL-encoded with the one-argument URLEncoder.encode,
            // which uses the platform default charset, before it goes into the query string.
            if (parameter.length > 0 && StringUtils.isNotEmpty(parameter[0])) {
                keword = URLEncoder.encode(parameter[0]);
            }
            String oldUrl = Constant.url_fp_list.replace("keywordtag", keword)
                    .replace("cidtag", Constant.urltag_fp_yaowenjianxun)
                    .replace("pagetag", page + "");
            //配置用户ID
            final String newUrl = ReplaceUserUtil.replaceUserTag(oldUrl);
            // The stored copy is shown for page 1 only; a later page comes from the network alone,
            // so its rows are added once.
            if (page == 1)
            query(newUrl, FPListBean.class, new BaseNetDBModel.OnDBQuaryCallBack<FPListBean>() {
                @Override
                public void queryOver(FPListBean bean) {
                    if (bean != null) {
                        List<FPListBean.EdataBean> list = bean.getEdata();
                        if (list != null) {
                            listener.onSuccess(page,list);
                        }
                    }
                }
            });
            httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<FPListBean>(listener) {
                @Override
                public void onResponse(String strResponse, FPListBean response) {
                    if (checkResponseIsNotNull(response)) {
                        List<FPListBean.EdataBean> list = response.getEdata();
                        if (list != null) {
                            listener.onSuccess(page, list);
                            addOrUpdate(newUrl, strResponse);
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            });
        }
    }

}
