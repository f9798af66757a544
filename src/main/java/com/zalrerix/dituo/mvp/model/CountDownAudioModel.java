/*
 * Runs a SpokenCountDownTimer of Constant.NUMCoutDownAUDIOTotal and relays its start, ticks and
 * finish to an OnCountDownListener. The isTimerCountDowning flag, set in onStart and cleared in
 * onFinish, keeps countDownStart from restarting a running timer.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.mvp.OnCountDownListener;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.SpokenCountDownTimer;

public class CountDownAudioModel implements SpokenCountDownTimer.OnCountDownListener {
    private boolean isTimerCountDowning = false;
    private SpokenCountDownTimer countDownTimer;
    private OnCountDownListener onCountDownListener;

    public CountDownAudioModel(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
        countDownTimer = new SpokenCountDownTimer(Constant.NUMCoutDownAUDIOTotal, Constant.NUMCoutDownStep, this);
    }

    /**
     * 验证码倒计时器开始
     */
    public void countDownStart() {
        if (!isTimerCountDowning) countDownTimer.start();
    }

    public void countDownStop() {
        if (isTimerCountDowning) {
            // onFinish is called directly after stop, so the flag clears and the listener is told
            // of the finish just as at the natural end.
            countDownTimer.stop();
            onFinish();
        }
    }

    @Override
    public void onStart() {
        isTimerCountDowning = true;
        onCountDownListener.onCountDownStart();
    }

    @Override
    public void onTick(int secondUntilFinished) {
        onCountDownListener.onCountDownTick(secondUntilFinished);
    }

    @Override
    public void onFinish() {
        isTimerCountDowning = false;
        onCountDownListener.onCountDownFinish();
    }
}
