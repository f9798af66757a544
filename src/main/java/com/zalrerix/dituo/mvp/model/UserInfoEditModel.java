/*
 * Sends a profile update. The uid and the name fill placeholders in a fixed URL, while realname,
 * company, address and img are appended as query parameters only when non-empty. args is read by
 * position and needs six entries. The parsed UserInfoEditBean goes to the listener when its ecode
 * equals 1; otherwise its message is shown.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.UserInfoEditBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.net.URLEncoder;

public class UserInfoEditModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public UserInfoEditModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        // uid and name are encoded without any check, so unlike the optional fields below, these
        // two positions must not be null.
        String uid= URLEncoder.encode(args[0]);
        String name=URLEncoder.encode(args[1]);
        String realname=args[2];
        String company=args[3];
        String address=args[4];
        String img=args[5];
        // Each optional field is encoded once here and appended below only if non-empty. For
        // example, realname "a b" becomes "&realname=a+b", while an empty company adds nothing to
        // the URL.
        if (StringUtils.isNotEmpty(realname)){
            realname=URLEncoder.encode(realname);
        }

        if (StringUtils.isNotEmpty(company)){
            company=URLEncoder.encode(company);
        }
        if (StringUtils.isNotEmpty(address)){
            address=URLEncoder.encode(address);
        }
        if (StringUtils.isNotEmpty(img)){
            img=URLEncoder.encode(img);
        }
        // This URL gets no user-placeholder replacement; only uidtag and itemnametag are filled
        // before the optional parameters are appended.
        String url_new = Constant.url_userinfo_edit;
        url_new= url_new.replace("uidtag", uid);
        url_new= url_new.replace("itemnametag", name);
        //非必须
        if (StringUtils.isNotEmpty(realname)){
            url_new+="&realname="+realname;
        }

        //非必须
        if (StringUtils.isNotEmpty(company)){
            url_new+="&company="+company;
        }
        //非必须
        if (StringUtils.isNotEmpty(address)){
            url_new+="&address="+address;
        }
        //非必须
        if (StringUtils.isNotEmpty(img)){
            url_new+="&img="+img;
        }

        httpLoader.load(url_new, new OnIOSHttpLoaderCallBackImpl<UserInfoEditBean>(listener){

            @Override
            public void onResponse(String strResponse, UserInfoEditBean response) {

                if (checkResponseIsNotNull(response)) {

                    int status = response.getEcode();
                    if (status == 1) {

                        listener.onSuccess(page,response);

                    }else {
                        showEmessage(response);
                    }
                }
            }
        });
    }
}
