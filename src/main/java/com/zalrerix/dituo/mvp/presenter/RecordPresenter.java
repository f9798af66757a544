/*
 * Toggles audio recording and mirrors its state to a RecordView, optionally running a countdown
 * beside it. preRecord asks RecordModel to start or stop, and the model reports back through
 * onStartRecord, onStopRecord or onErrorRecord. Those callbacks set isRecording, notify the view,
 * and start or stop CountDownAudioModel when one exists. Countdown callbacks are forwarded to
 * CountDownView.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.OnCountDownListener;
import com.zalrerix.dituo.mvp.OnRecordListener;
import com.zalrerix.dituo.mvp.model.CountDownAudioModel;
import com.zalrerix.dituo.mvp.model.RecordModel;
import com.zalrerix.dituo.mvp.view.CountDownView;
import com.zalrerix.dituo.mvp.view.RecordView;

public class RecordPresenter implements OnRecordListener,OnCountDownListener {
    private RecordModel recordModel;
    private RecordView recordView;
    private CountDownAudioModel countDownAudioModel;
    private CountDownView countDownView;
    /**
     * Only the model callbacks change this flag, so it stays false after a start request until
     * onStartRecord arrives.
     */
    private boolean isRecording = false;

    public RecordPresenter(RecordView recordView) {
        this(recordView,null);
    }

    public RecordPresenter(RecordView recordView,CountDownView countDownView) {
        this.recordView = recordView;
        recordModel = new RecordModel(this);
        // The countdown model is created only when a countdown view is given; the record callbacks
        // test countDownAudioModel for null to skip the countdown otherwise.
        if(countDownView != null){
            this.countDownView = countDownView;
            countDownAudioModel = new CountDownAudioModel(this);
        }
    }

    /**
     * Acts as a toggle: while recording it requests a stop and ignores filePath, otherwise it
     * starts recording into filePath.
     */
    public void preRecord(String filePath) {
        if (isRecording) {
            stop();
        } else {
            record(filePath);
        }
    }

    public boolean isRecording(){
        return isRecording;
    }

    public void destroyRecord(){
        stop();
    }

    private void record(String filePath) {
        recordModel.startRecord(filePath);
    }

    private void stop() {
        // Does nothing unless a recording is active, so destroyRecord can be called when nothing
        // is recording.
        if (recordModel != null && isRecording) {
            recordModel.stopRecord();
        }
    }

    @Override
    public void onStartRecord() {
        isRecording = true;
        recordView.onStartRecord();
        if(countDownAudioModel != null)
            countDownAudioModel.countDownStart();
    }

    @Override
    public void onStopRecord() {
        isRecording = false;
        recordView.onStopRecord();
        if(countDownAudioModel != null)
            countDownAudioModel.countDownStop();
    }

    @Override
    public void onErrorRecord() {
        // An error ends the recording like a stop, clearing the flag so the next preRecord starts
        // a new recording.
        isRecording = false;
        recordView.onErrorRecord();
        if(countDownAudioModel != null)
            countDownAudioModel.countDownStop();
    }

    @Override
    public void onCountDownStart() {
        countDownView.onCountDownStart();
    }

    @Override
    public void onCountDownTick(int second) {
        if(countDownView != null)
            countDownView.onCountDownTick(second);
    }

    @Override
    public void onCountDownFinish() {
        countDownView.onCountDownFinish(this);
    }
}
