/*
 * Network view for a typed result, adding nothing to BaseNetView's callbacks.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface FPDetailsView<T> extends BaseNetView<T> {
}
