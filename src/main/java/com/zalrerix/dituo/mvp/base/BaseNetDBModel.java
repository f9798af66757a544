/*
 * Gives network models a local cache keyed by the request string, with every database call handed
 * to a SQLPresenter and run in the background through RxJavaUtil. A subclass stores a response
 * with addOrUpdate after a successful fetch and reads it back with query, which parses the stored
 * text into the requested class before handing it to a callback. The SQLPresenter is created in
 * the constructor; both methods rebuild it and log an error if the field is ever null.
 */
package com.zalrerix.dituo.mvp.base;

import com.zalrerix.dituo.mvp.presenter.SQLPresenter;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

/**
 * 参照{@link com.zalrerix.dituo.mvp.model.CaijiSpinnerModel#receiveData}
 *
 * 把本地数据库的存取操作单独抽出来，交给 SQLPresenter 处理
 */

public abstract class BaseNetDBModel implements BaseNetModel{
    private SQLPresenter sqlPresenter;
    public BaseNetDBModel() {
        sqlPresenter = new SQLPresenter();
    }

    /**
     * The write runs in onBackGround and both completion callbacks are empty, so the caller gets
     * no signal of success or failure.
     */
    public void addOrUpdate(String WebOrderApi, String WebResponse){
        if (sqlPresenter == null) {
            sqlPresenter = new SQLPresenter();
            MyLog.e("the class extends BaseNetDBModel's Constructor Method need call super() first"+MyLog.printSimpleBaseInfo());
        }
        RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack<Void>() {
            @Override
            public Void onBackGround() {
               sqlPresenter.addOrUpdate(WebOrderApi,WebResponse);
                return null;
            }

            @Override
            public void onLoadOver(Void aVoid) {

            }

            @Override
            public void onLoadError(Throwable error) {

            }
        });
    }
    /**
     * Reads the stored text for WebOrderApi in the background; a missing or empty entry yields
     * null without parsing, otherwise forGson converts the text into clazz.
     */
    public <T> void query(String WebOrderApi, Class<T> clazz, OnDBQuaryCallBack<T> quaryCallBack){
        if (sqlPresenter == null) {
            sqlPresenter = new SQLPresenter();
            MyLog.e("the class extends BaseNetDBModel's Constructor Method need call super() first"+MyLog.printSimpleBaseInfo());
        }
        RxJavaUtil.threadLoad(WebOrderApi,new RxJavaUtil.RxThreadLoadCallBack<T>() {
            @Override
            public T onBackGround() {
                String WebResponse = sqlPresenter.query(WebOrderApi);
                T resultData = null;
                if (StringUtils.isNotEmpty(WebResponse)) {
                    resultData = sqlPresenter.forGson(WebResponse, clazz);
                }
                return resultData;
            }

            @Override
            public void onLoadOver(T t) {
                if(quaryCallBack!=null){
                    quaryCallBack.queryOver(t);
                }
            }

            @Override
            public void onLoadError(Throwable error) {
                // An error in the background work reaches the callback as a null result, the same
                // value a cache miss gives.
                if(quaryCallBack!=null){
                    quaryCallBack.queryOver(null);
                }
            }
        });
    }

    public interface OnDBQuaryCallBack<TT>{
        void queryOver(TT resultData);
    }
}
