/*
 * View callbacks for a loaded page of data or an error message.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseNetView<T> {

    void showData(int page, T response);

    void showError(String error);
}
