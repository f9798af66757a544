/*
 * Presenter request to test whether a file exists at an absolute path.
 */
package com.zalrerix.dituo.mvp.base;

public interface BaseFilePresenter {
    void checkFileExists(String absoluteFilePath);
}
