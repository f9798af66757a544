package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

/**
 * description 功能介绍：采集人员自定义下拉网络接口
 */
public interface CaijiSpinnerCustomView<T> extends BaseNetView<T> {
}
