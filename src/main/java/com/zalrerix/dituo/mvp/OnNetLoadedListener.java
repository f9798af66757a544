package com.zalrerix.dituo.mvp;

/**
 * 数据加载监听
 */

public interface OnNetLoadedListener<T> {

    /**
     * @param page the page the load was started with
     * @param t    网络上加载的数据
     */
    void onSuccess(int page, T t);


    /**
     * Receives a message meant for display. The HTTP callback passes localized strings.
     */
    void onError(String errorMsg);

}
