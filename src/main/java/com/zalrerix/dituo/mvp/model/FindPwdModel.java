/*
 * Handles two password flows selected by parameter[0]. TAG_FINDPWD sends a GET request with the
 * mobile number, and TAG_EDITPWD posts a form with the new password and a verification string. In
 * each flow an empty ecode raises onError with the noData text. A non-success code goes to
 * showEmessage with a flow-specific failure string, and a success code passes the whole response
 * to the listener. Any other value of parameter[0] does nothing.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.FindPwdBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 二级界面：找回密码、修改密码
 */
public class FindPwdModel implements BaseNetModel {


    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    /**
     * TAG_FINDPWD and TAG_EDITPWD are the mode values compared with parameter[0]. TAG_FINDPWDSUC
     * is written into emsg when a reset request succeeds.
     */
    public static final String TAG_NOREGISTER = "spoken_noregister";
    public static final String TAG_FINDPWD = "find";
    public static final String TAG_EDITPWD = "edit";
    public static final String TAG_FINDPWDSUC = "findpwdsuc";

    public FindPwdModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... parameter) {
        if (parameter[0].equals(TAG_FINDPWD)) {
            String url = Constant.url_findpwd.replace("mobiletag", URLEncoder.encode(parameter[1]));
            httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<FindPwdBean>(listener) {
                @Override
                public void onResponse(String strResponse, FindPwdBean response) {
                    if (checkResponseIsNotNull(response)) {
                        String code = response.getEcode();
                        if (StringUtils.isNotEmpty(code)) {
                            // The two flows use different success codes: "0" here and "1" in the
                            // edit flow. On success emsg is overwritten with TAG_FINDPWDSUC, so
                            // the listener sees that marker rather than the server's message.
                            if (code.equals("0")) {
                                response.setEmsg(TAG_FINDPWDSUC);
                                listener.onSuccess(page, response);
                            } else {
                                showEmessage(response, UIUtils.getString(R.string.failFindPassword));
                            }
                        } else {
                            listener.onError(UIUtils.getString(R.string.noData));
                        }
                    }
                }
            });
        } else if (parameter[0].equals(TAG_EDITPWD)) {
            // 参数：1 手机号，2 新密码，3 加密串
            String url = Constant.url_editpwd;
            // Form fields are username from parameter[1], pwd and password both from parameter[2],
            // and verificode from parameter[3], so parameter must hold four elements.
            Map<String, String> map = new HashMap<>();
            map.put("username", parameter[1]);
            map.put("verificode", parameter[3]);
            map.put("pwd", parameter[2]);
            map.put("password", parameter[2]);
            httpLoader.postAsync(url, new OnIOSHttpLoaderCallBackImpl<FindPwdBean>(listener) {
                @Override
                public void onResponse(String strResponse, FindPwdBean response) {
                    if (checkResponseIsNotNull(response)) {
                        String code = response.getEcode();
                        if (StringUtils.isNotEmpty(code)) {
                            if (code.equals("1")) {
                                String message = response.getEmsg();
                                // A server message is kept when present; only an empty one is
                                // replaced with the default success text.
                                if (StringUtils.isEmpty(message)) {
                                    response.setEmsg(UIUtils.getString(R.string.sucEditPassword));
                                }
                                listener.onSuccess(page, response);
                            } else {
                                showEmessage(response, UIUtils.getString(R.string.failEditPassword));
                            }
                        } else {
                            listener.onError(UIUtils.getString(R.string.noData));
                        }
                    }
                }
            }, map);
        }
    }

}
