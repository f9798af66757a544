/*
 * Loads one page of a category list from the network and regroups its items into FPDoublePicBean
 * rows, for a layout that alternates single and paired entries. The category tag comes from
 * parameter[0], and ReplaceUserUtil fills in the user tag. No stored copy is read here. The raw
 * response is only saved with addOrUpdate after edata parses to a list.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.FPDoublePicBean;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级界面：富培-方案-数据资源
 */
public class FPShujuziyuan3Model extends BaseNetDBModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FPShujuziyuan3Model(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        // A null parameter array ends the call with no callback at all. A non-null array needs at
        // least one element.
        if (parameter != null) {
            String oldUrl = Constant.url_fp_list.replace("keywordtag", "")
                    .replace("cidtag", parameter[0])
                    .replace("pagetag", page + "");
            //配置用户ID
            final String newUrl = ReplaceUserUtil.replaceUserTag(oldUrl);
            httpLoader.load(newUrl, new OnIOSHttpLoaderCallBackImpl<FPListBean>(listener) {
                @Override
                public void onResponse(String strResponse, FPListBean response) {
                    if (checkResponseIsNotNull(response)) {
                        final List<FPListBean.EdataBean> list = response.getEdata();
                        if (list != null) {
                            //每隔三行loop加一个空bean
                            for (int loop = 0; loop < list.size(); loop++) {
                                // The list grows while this loop runs, and size() is read again on
                                // each pass, so the nulls land at indexes 1, 5, 9 and so on.
                                // Example: [a,b,c,d,e] becomes [a,null,b,c,d,null,e].
                                if (loop % 4 == 1) {
                                    list.add(loop, null);
                                }
                            }
                            List<FPDoublePicBean> dataList = new ArrayList<>();
                            // Items are paired by index 0-1, 2-3 and so on. The example gives
                            // (a,null), (b,c), (d,null), (e,null). The last get past the end
                            // throws IndexOutOfBoundsException, which is caught, so the second
                            // slot stays null.
                            for (int loop = 0; loop < list.size(); loop+=2) {
                                FPListBean.EdataBean testBean1 = list.get(loop);
                                FPListBean.EdataBean testBean2 = null;
                                try {
                                    testBean2 = list.get(loop+1);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                                FPDoublePicBean testBean = new FPDoublePicBean(testBean1, testBean2);
                                dataList.add(testBean);
                            }
                            listener.onSuccess(page, dataList);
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
