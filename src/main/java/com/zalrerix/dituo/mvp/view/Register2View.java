/*
 * Empty subtype of BaseRegisterFindPWDView, parameterized by the result type T.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDView;

public interface Register2View<T> extends BaseRegisterFindPWDView<T> {
}
