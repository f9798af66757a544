package com.zalrerix.dituo.mvp;

public interface OnImageUploadedListener<T> {
    /**
     * @param imageIndex           这个图片的索引，主要用于批量传图片的时候
     * @param returnedImageMessage 服务器那边返回的图片的消息
     */
    void onSuccess(int imageIndex, T returnedImageMessage, String imagePath, String imageUrl);


    /**
     * Identifies the failed image by its path and by an index given as a string.
     */
    void onError(String errorCode, String errorPath, String imageIndex);
}
