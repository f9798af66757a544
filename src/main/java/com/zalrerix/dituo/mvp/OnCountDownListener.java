/*
 * Callbacks for a countdown: one start, ticks carrying a seconds count, then a finish.
 */
package com.zalrerix.dituo.mvp;

public interface OnCountDownListener {

    void onCountDownStart();
    void onCountDownTick(int seconds);
    void onCountDownFinish();

}
