/*
 * Callbacks reporting that a recording started, stopped or failed.
 */
package com.zalrerix.dituo.mvp;

public interface OnRecordListener {
    void onStartRecord();
    void onStopRecord();
    void onErrorRecord();
}
