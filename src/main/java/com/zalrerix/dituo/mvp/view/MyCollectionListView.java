/*
 * Network view adding nothing beyond BaseNetView's paged data and error callbacks.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface MyCollectionListView<T> extends BaseNetView<T> {
}
