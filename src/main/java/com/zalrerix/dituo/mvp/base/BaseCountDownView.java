/*
 * View callbacks for a countdown's start, each remaining-second tick and its finish.
 */
package com.zalrerix.dituo.mvp.base;

import com.zalrerix.dituo.mvp.presenter.RecordPresenter;

public interface BaseCountDownView{
    void onCountDownStart();
    void onCountDownTick(int secondUntilFinished);
    void onCountDownFinish(RecordPresenter recordPresenter);
}
