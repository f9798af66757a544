/*
 * Wraps an MP3Recorder behind start and stop calls and reports each transition to the
 * OnRecordListener. startRecord creates the recorder for the given path on its first call, and
 * stopRecord discards it, so each start after a stop records through a new recorder.
 */
package com.zalrerix.dituo.mvp.model;

import com.czt.mp3recorder.MP3Recorder;
import com.zalrerix.dituo.mvp.OnRecordListener;

import java.io.File;
import java.io.IOException;

/**
 * 录音
 */

public class RecordModel {
	private MP3Recorder mp3Recorder;
	private OnRecordListener recordListener;

	public RecordModel(OnRecordListener recordListener) {
		this.recordListener = recordListener;
	}
	

	public void startRecord(String savePath) {
		// savePath is only used when no recorder exists; a second start before stop keeps the
		// first path.
		if (mp3Recorder == null) {
			synchronized (MP3Recorder.class) {
				if (mp3Recorder == null) {
					mp3Recorder = new MP3Recorder(new File(savePath));
				}
			}
		}
		//开始录音
		try {
			if (!mp3Recorder.isRecording()) {
				mp3Recorder.start();
				recordListener.onStartRecord();
			}
		} catch (IOException e) {
			e.printStackTrace();
			recordListener.onErrorRecord();
		}
	}

	public void stopRecord() {
		if (mp3Recorder != null) {
			if (mp3Recorder.isRecording()) {
				mp3Recorder.stop();
			}
			// Cleared so that the next startRecord builds a fresh recorder.
			mp3Recorder = null;
		}
		// onStopRecord fires even when nothing was recording.
		recordListener.onStopRecord();
	}
}
