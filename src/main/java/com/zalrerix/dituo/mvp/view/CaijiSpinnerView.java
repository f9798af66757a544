package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

/**
 * description 功能介绍：采集人员下拉网络接口
 */
public interface CaijiSpinnerView<T> extends BaseNetView<T> {

}
