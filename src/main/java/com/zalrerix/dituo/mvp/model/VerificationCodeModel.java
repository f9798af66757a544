/*
 * Requests a verification code for a mobile number, sending a value produced by
 * RandomUtil.getRandom(6). On success it stores that value in shared preferences, under a key
 * chosen by the flag in args[0]. args[1] holds the mobile number.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.VerivicationCodeBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.RandomUtil;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class VerificationCodeModel implements BaseNetModel {
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;
    public VerificationCodeModel(OnNetLoadedListener listener) {
        this.listener=listener;
    }

    @Override
    public void receiveData(final int page, final String... args) {
        // Any missing argument returns without a callback, so the listener hears nothing in that
        // case.
        if (args==null){
            return;
        }
        if (args[0]==null){
            return;
        }
        if (args[1]==null){
            return;
        }

        // The value is generated before the request and captured by the callback, so the stored
        // value is the same one sent as verificode.
        final String randomNum=RandomUtil.getRandom(6);
        // The mobile number is inserted as given, without URL encoding.
        String url="http://www.service.example/api.php?op=ypzy_member_register&usernumber=mobiletag&verificode=randomtag"
                .replace("flagtag",args[0])
                .replace("mobiletag",args[1])
                .replace("randomtag",randomNum);

        httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<VerivicationCodeBean>(listener) {
            @Override
            public void onResponse(String strResponse, VerivicationCodeBean response) {
                if (checkResponseIsNotNull(response)) {
                String ecode=response.getEcode();
                    // An empty ecode is reported as no data. A non-"1" ecode is handled
                    // differently: it shows the server message, falling back to the
                    // verification-failure text.
                    if (StringUtils.isNotEmpty(ecode)){
                        if (ecode.equals("1")) {
                            String message = response.getEmsg();
                            // A success response without a message gets a default success text, so
                            // the listener has something to display.
                            if (StringUtils.isEmpty(message)) {
                                response.setEmsg(UIUtils.getString(R.string.sucVerificationCode));
                            }

                            //保存sns
                            if (args[0].equals(Constant.urltag_SNSFLAG_REGISTER)) {//注册
                                // Only the register and find-password flags store the value, each
                                // under its own key in the same preference file; any other flag
                                // stores nothing but still reports success.
                                SharedPreferencesUtil.setParam(UIUtils.getContext(), Constant.share_SNS,
                                        Constant.share_SNS_register, randomNum);
                            } else if (args[0].equals(Constant.urltag_SNSFLAG_FINDPWD)) {//找回密码
                                SharedPreferencesUtil.setParam(UIUtils.getContext(), Constant.share_SNS,
                                        Constant.share_SNS_findpwd, randomNum);
                            }

                            listener.onSuccess(page, response);
                        } else {

                            showEmessage(response, UIUtils.getString(R.string.failVerificationCode));
                        }
                    }else {
                        listener.onError(UIUtils.getString(R.string.noData));
                    }


                }
            }
        });


    }
}
