/*
 * Declares nothing itself and binds BaseNetView's data and error callbacks to type T.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseNetView;

public interface FPJiejuefanganView<T> extends BaseNetView<T> {
}
