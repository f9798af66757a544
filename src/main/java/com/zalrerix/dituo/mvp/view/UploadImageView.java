package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface UploadImageView<T> extends BaseNetView<T> {

    /**
     * These overloads add the fileUrlPath and position arguments to the BaseNetView callbacks.
     */
    void showData(int page, T data, String fileUrlPath, String position);

    void showError(String error, String fileUrlPath, String position);
}
