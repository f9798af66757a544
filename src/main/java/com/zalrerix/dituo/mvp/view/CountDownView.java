/*
 * Countdown view that adds nothing to the BaseCountDownView contract.
 */
package com.zalrerix.dituo.mvp.view;

import com.zalrerix.dituo.mvp.base.BaseCountDownView;

public interface CountDownView extends BaseCountDownView {
}
