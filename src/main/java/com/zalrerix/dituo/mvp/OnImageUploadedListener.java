package com.zalrerix.dituo.mvp;

public interface OnImageUploadedListener<T> {
    /**
     * @param imageIndex           这个图片的索引，主要用于批量传图片的时候
     * @param returnedImageMessage 服务器那边返回的图片的消息
     */
    void onSuccess(int imageIndex, T returnedImageMessage, String imagePath, String filePath);


    /**
     * Identifies the failed image by the same two paths as onSuccess.
     */
    void onError(String errorMsg, String imagePath, String filePath);
}
