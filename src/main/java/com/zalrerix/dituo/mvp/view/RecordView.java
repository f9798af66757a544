/*
 * Callbacks a recorder reports to its view: recording started, stopped or failed.
 */
package com.zalrerix.dituo.mvp.view;

public interface RecordView {
    void onStopRecord();

    void onStartRecord();

    void onErrorRecord();
}
