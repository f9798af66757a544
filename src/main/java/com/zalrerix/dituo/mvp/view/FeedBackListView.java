/*
 * Adds no callbacks, so implementers get BaseNetView's typed data and error methods.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface FeedBackListView<T> extends BaseNetView<T> {
}
