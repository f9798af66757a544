package com.zalrerix.dituo;

/**
 * description    ：网络改变时的监听器
 */
public interface NetChangeCallBack {

    /**
     * 当前连接的是WiFi
     */
    public void netConnection_wifi();

    /**
     * 当前连接的是移动网络
     */
    public void netConnection_mobile();

    /**
     * 当前没有网络连接
     */
    public void netNoConnection();

}
