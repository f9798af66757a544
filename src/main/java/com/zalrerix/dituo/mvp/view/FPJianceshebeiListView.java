/*
 * Typed network view with no members of its own beyond BaseNetView.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface FPJianceshebeiListView<T> extends BaseNetView<T> {
}
