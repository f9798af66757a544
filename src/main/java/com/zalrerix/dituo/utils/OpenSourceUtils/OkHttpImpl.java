/*
 * Sends GET and POST requests through OkHttpClientManager's asynchronous calls, and turns a
 * RuntimeException thrown while starting a request into callBack.onException. Only getAsync keeps
 * the returned Call, so cancelRequest reaches just the latest GET.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoader;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;

import java.util.Map;

import okhttp3.Call;

/**
 * 封装OkHttpClientManager的具体实现类
 */
public class OkHttpImpl implements OSIHttpLoader {

    /**
     * Overwritten by every getAsync, so an earlier GET can no longer be cancelled once a newer one
     * starts; postAsync never sets it.
     */
    private Call call;

    @Override
    public void getAsync(String url, OSIHttpLoaderCallBack callBack) {
        MyLog.i("lrmnet", "url=" + url);

        try {
            //get 不需要加入参数
            call = OkHttpClientManager.getAsyn(url, callBack);
        } catch (RuntimeException e) {
            e.printStackTrace();
            MyLog.e(MyLog.printBaseInfo() + e.getMessage());
            callBack.onException(e);
        }
    }

    @Override
    public void cancelRequest() {
        // Does nothing when no GET has started yet or the call is already cancelled.
        if (null != call && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void postAsync(String url, OSIHttpLoaderCallBack callBack, Map<String, String> params) {
        try {
            MyLog.i("lrmnet", "post url=" + url);
            OkHttpClientManager.postAsyn(url, callBack, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            MyLog.e(MyLog.printBaseInfo() + e.getMessage());
            callBack.onException(e);
        }
    }

}
