/*
 * Counts down whole seconds from coutDownTotal. A java.util.Timer task fires every 1000 ms on its
 * own thread and posts the remaining count to a Handler, which calls onTick for positive values
 * and onFinish at zero on the Handler's thread; start resets and restarts the count.
 */
package com.zalrerix.dituo.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时定时器，每秒回调一次
 */
public class SpokenCountDownTimer {
    private Timer timer;
    private TimerTask task;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this timer, and every callback runs there.
     */
    private MyHandler handler;
    private int jishi;

    private final int coutDownTotal;//总时间
    private final int coutDownStep;
    private OnCountDownListener listener;

    private static final int FLAG  =100;//在此消息下进行倒计时操作

    /**
     * @param coutDownTotal    总的倒计时时间(秒)
     * @param coutDownStep     间隔(秒)，当前固定为每秒回调一次
     * @param OnCountDownEvent 回调listener
     */
    public SpokenCountDownTimer(int coutDownTotal, int coutDownStep, OnCountDownListener OnCountDownEvent) {
        this.coutDownTotal = coutDownTotal;
        this.coutDownStep = coutDownStep;
        this.listener = OnCountDownEvent;
        this.jishi = coutDownTotal;
        // timer and task are still null at this point; start gives the handler the real ones
        // before scheduling.
        handler = new MyHandler(timer, task, listener);
    }

    public void start() {
        try {
            // Calling stop first makes start repeatable: the previous Timer and its queued ticks
            // are discarded before a fresh count begins.
            stop();
            jishi = coutDownTotal;
            timer = new Timer();
            task = new MyTimeTask(jishi);
            handler.timer = timer;
            handler.task = task;
            // With zero delay the first tick carries the full total, e.g. total 3 gives ticks 3,
            // 2, 1, then 0, which triggers onFinish about three seconds after start.
            timer.schedule(task, 0L, 1000L);
            listener.onStart();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (timer != null) {
            // This stops further ticks without calling onFinish; ticks already queued are dropped.
            timer.cancel();
        }
        handler.removeMessages(FLAG);
    }

    private static class MyHandler extends Handler {
        private Timer timer;
        private TimerTask task;
        private OnCountDownListener listener;

        public MyHandler(Timer timer, TimerTask task, OnCountDownListener onCountDownEvent) {
            this.timer = timer;
            this.task = task;
            this.listener = onCountDownEvent;
        }

        @Override
        public void handleMessage(Message msg) {
            //只处理倒计时消息
            if (msg.what == FLAG) {
                int time = (Integer) msg.obj;
                //自动取消计时
                if (time <= 0) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                } else if (listener != null) {
                    listener.onTick(time);
                }
            }
        }
    }


    private class MyTimeTask extends TimerTask {
        private int time;

        public MyTimeTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            if (time >= 0) {
                Message msg = new Message();
                msg.what = FLAG;
                // Boxes the current value and then decrements it, so messages run total, total-1,
                // ... 0, after which the guard stops sending.
                msg.obj = time--;
                handler.sendMessage(msg);
            }
        }
    }

    public interface OnCountDownListener {
        void onFinish();//计时完毕回调

        void onTick(int millisUntilFinished);//每秒回调一次

        void onStart();  //计时开始回调
    }
}
