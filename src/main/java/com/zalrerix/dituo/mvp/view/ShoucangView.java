/*
 * Network view that DetailsActivity's inner class implements to get the collect request result.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface ShoucangView<T> extends BaseNetView<T> {
}
