/*
 * Typed network view with no members of its own, using BaseNetView's callbacks.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface ShoucangDelView<T> extends BaseNetView<T> {
}
