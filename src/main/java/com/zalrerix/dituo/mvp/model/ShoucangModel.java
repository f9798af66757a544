/*
 * Builds a request URL from a title, a link, a category id and an item id, sends it, and forwards
 * the parsed ShoucangBean to the listener when its ecode is "1". The four values arrive by
 * position in args, so callers must pass at least four entries.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.ShoucangBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.net.URLEncoder;

public class ShoucangModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public ShoucangModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page,  String... args) {
        // The title and the link are URL-encoded only when non-empty; otherwise their placeholders
        // become empty strings, so the parameter is still sent but blank.
        String title = "";
        if (StringUtils.isNotEmpty(args[0])) {
            title = URLEncoder.encode(args[0]);
        }
        String shoucang_url = "";
        if (StringUtils.isNotEmpty(args[1])) {
            shoucang_url = URLEncoder.encode(args[1]);
        }


        String url_new = ReplaceUserUtil.replaceUserTag(Constant.url_shoucang);

        url_new= url_new.replace("titletag", title);
        url_new= url_new.replace("urltag", shoucang_url);

        // The ids go in unencoded, and a null id becomes an empty value instead of the text
        // "null".
        url_new=url_new.replace("catidtag",args[2]==null?"":args[2]);
        url_new=url_new.replace("itemidtag",args[3]==null?"":args[3]);

        httpLoader.load(url_new, new OnIOSHttpLoaderCallBackImpl<ShoucangBean>(listener) {

            @Override
            public void onResponse(String strResponse, ShoucangBean response) {
                if (checkResponseIsNotNull(response)) {

                    String ecode = response.getEcode();
                    // ecode is a String compared with equals, so a value such as "01" counts as
                    // failure and goes to showEmessage.
                    if (ecode.equals("1")) {
                        listener.onSuccess(page,response);
                    }else {
                        showEmessage(response);
                    }
                }
            }
        });
    }
}
