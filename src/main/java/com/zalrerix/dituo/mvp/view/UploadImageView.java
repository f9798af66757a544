package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface UploadImageView<T> extends BaseNetView<T> {

    /**
     * These overloads add the uploaded image's two paths to the BaseNetView callbacks.
     */
    void showData(int page, T data, String oldFilePath, String filePath);

    void showError(String error, String oldFilePath, String filePath);
}
