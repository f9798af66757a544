/*
 * Requests one page of a fixed category list with keywordtag removed and the user tag filled in.
 * On page 1 the copy stored under the same URL goes to the listener first, then the network result
 * follows and is stored back under that URL. Because the page number is part of the URL, each page
 * has its own stored entry.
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

/**
 * 二级界面：富培-方案-信息技术
 */
public class FPXinxijishuModel extends BaseNetDBModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FPXinxijishuModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // The placeholders are replaced in this order; keywordtag becomes the empty string, and
        // the page number becomes its decimal text.
        String oldUrl = Constant.url_fp_list.replace("keywordtag", "")
                .replace("cidtag", Constant.urltag_fp_kejiqianyan_xinxijishu)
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
                        // A response that passes checkResponseIsNotNull but has null edata reports
                        // its message and is not stored, so an older stored copy stays.
                        showEmessage(response);
                    }
                }
            }
        });
    }

}
