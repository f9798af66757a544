/*
 * Base HTTP callback that turns failures into user-facing messages passed to an
 * OnNetLoadedListener's onError. Exceptions become a no-network, timeout or general network
 * message, and JSON parse failures become an ecode message. Helpers let subclasses report a null
 * response or the server's emsg. onResponse does nothing here, so subclasses override it and call
 * showEmessage or checkResponseIsNotNull from there. The listener may be null, in which case
 * errors are only logged.
 */
package com.zalrerix.dituo.mvp;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.BaseBean;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理应答后的各种错误处理
 */
public class OnIOSHttpLoaderCallBackImpl<T extends BaseBean> extends OSIHttpLoaderCallBack<T> {

    private OnNetLoadedListener listener;

    public OnIOSHttpLoaderCallBackImpl(OnNetLoadedListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onResponse(String strResponse, T response) {
        //默认不处理，子类按需重写
    }


    @Override
    public void onException(Exception exception) {
        MyLog.e("lrmnet", " e=" + exception.getMessage() + MyLog.printSimpleBaseInfo());
        exception.printStackTrace();

        if (listener != null) {
            // Connectivity is checked first, so a timeout while offline is reported as no network
            // rather than as a timeout.
            if (!NetCheckUtil.isNetworkConnected(UIUtils.getContext())) {
                listener.onError(UIUtils.getString(R.string.noNet));
            } else if (exception instanceof SocketTimeoutException) {
                listener.onError(UIUtils.getString(R.string.errorTimeOut));
            } else {
                listener.onError(UIUtils.getString(R.string.neterror));
            }
        }
    }

    @Override
    public void onErrorGsonException(String response, Exception exception) {
        MyLog.e("lrmnet", "response=" + response + " e=" + exception.getMessage() + MyLog.printSimpleBaseInfo());
        exception.printStackTrace();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String ecode = jsonObject.optString("ecode");

            // An ecode of "0" sends nothing and is only logged. A missing ecode gives optString's
            // empty string, which is not "0", so it is reported.
            if (!ecode.equals("0") && listener != null) {
                listener.onError(UIUtils.getString(R.string.errorEcode));
            }
        } catch (JSONException | RuntimeException e1) {
            // Response text that cannot be parsed lands here and is reported with the same ecode
            // message.
            e1.printStackTrace();

            if (listener != null) {
                listener.onError(UIUtils.getString(R.string.errorEcode));
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        MyLog.e("lrmnet", " errorMsg=" + errorMsg + MyLog.printSimpleBaseInfo());
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }


    public void showEmessage(T response) {
        // Falls back to the noData string when the response has no emsg.
        showEmessage(response, UIUtils.getString(R.string.noData));
    }

    /**
     * A null response always reports noData and ignores defErrorMessage; defErrorMessage is used
     * only when the response exists but its emsg is empty.
     */
    public void showEmessage(T response, String defErrorMessage) {
        //如果网络消息不为空，有emsg这个字段，如果emsg.length>0那么用这个值作为错误的提示
        //如果emsg为空,那么返回自定的错误提示
        if (response == null) {
            if (listener != null) {
                listener.onError(UIUtils.getString(R.string.noData));
            }
        } else {
            String emessage = response.getEmsg();
            if (StringUtils.isNotEmpty(emessage)) {
                if (listener != null) {
                    listener.onError(emessage);
                }
            } else {
                if (listener != null) {
                    listener.onError(defErrorMessage);
                }
            }
        }
    }

    /**
     * 检查response是否不为空
     */
    public boolean checkResponseIsNotNull(T response) {
        // When response is null, returns false and reports noData to the listener, so the caller
        // can stop processing.
        if (response != null) {
            return true;
        }

        if (listener != null) {
            listener.onError(UIUtils.getString(R.string.noData));
        }
        return false;
    }
}
