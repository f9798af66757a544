package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

/**
 * description 功能介绍：发布界面网络接口
 */
public interface PostSendView<T> extends BaseNetView<T> {
}
