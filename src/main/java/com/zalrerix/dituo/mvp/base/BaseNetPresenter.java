/*
 * Presenter entry point for requesting one page of data with string parameters.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseNetPresenter {
     void receiveData(int page, String... params);
}
