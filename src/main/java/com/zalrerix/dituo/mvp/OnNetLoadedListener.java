package com.zalrerix.dituo.mvp;

/**
 * 数据加载监听
 */

public interface OnNetLoadedListener<T> {

    /**
     * @param code 根据不同的code来进行不同的处理
     * @param t    网络上加载的数据
     */
    void onSuccess(int code, T t);


    /**
     * Receives a message meant for display. The HTTP callback passes localized strings.
     */
    void onError(String errorMsg);

}
