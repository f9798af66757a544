/*
 * Typed network view that DetailsActivity implements to receive detail data or errors.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface FPYaowenListView<T> extends BaseNetView<T> {
}
