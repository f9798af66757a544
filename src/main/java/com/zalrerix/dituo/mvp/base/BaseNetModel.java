/*
 * Model contract for loading one page of data from string parameters.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseNetModel {
    void receiveData(int page, String... params);
}
