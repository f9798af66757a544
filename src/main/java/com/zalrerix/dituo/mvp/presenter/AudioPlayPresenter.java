/*
 * Drives audio playback for a view, with prePlay acting as a toggle: it stops playback that is
 * under way, and otherwise creates the model on first use and starts it. The model reports errors
 * and completion back through the listener callbacks, which clear the playing flag and pass the
 * event on to the view. destroyMediaPlayer releases the model, so the next prePlay builds a fresh
 * one.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.OnPlayAudioListener;
import com.zalrerix.dituo.mvp.model.AudioPlayModel;
import com.zalrerix.dituo.mvp.view.AudioPlayView;

public class AudioPlayPresenter implements OnPlayAudioListener{

    private AudioPlayModel audioPlayModel;
    private boolean isPlaying = false;
    private AudioPlayView audioPlayView;

    public AudioPlayPresenter(AudioPlayView audioPlayView){
        this.audioPlayView = audioPlayView;
    }

    /**
     * 开始播放之前的准备：判断是否正在播放以及初始化AudioPlayModel
     */
    public void prePlay(String url){
        // On this branch the url is ignored and the call only stops playback; isPlaying is cleared
        // even when stop reports failure.
        if (isPlaying){
            stopPlay();
            isPlaying = false;
        } else {
            if (audioPlayModel == null){
                synchronized (AudioPlayModel.class){
                    if (audioPlayModel == null){
                        // The url reaches the model only here, so a different url given to later
                        // calls has no effect until destroyMediaPlayer clears the model.
                        audioPlayModel = new AudioPlayModel(url,this);
                    }
                }
            }
            startPlay();
        }
    }

    /**
     * 销毁MediaPlayer
     */
    public void destroyMediaPlayer(){
        if (audioPlayModel != null){
            audioPlayModel.destroyTheMediaPlayer();
            audioPlayModel = null;
            isPlaying = false;
            // 通知View层MediaPlayer已销毁
            audioPlayView.onMediaStop();
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        if (audioPlayModel != null){
            boolean isPlay = audioPlayModel.play();
            if (isPlay){
                isPlaying = true;
                // 通知View层开始播放
                audioPlayView.onMediaPlay();
            }
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        if (audioPlayModel != null){
            boolean isStop = audioPlayModel.stop();
            if (isStop){
                //通知View层停止播放
                audioPlayView.onMediaStop();
            }
        }
    }

    @Override
    public void onAudioPlayError() {
        isPlaying = false;
        // 通知View层播放错误
        audioPlayView.onMediaError();
    }

    @Override
    public void onAudioPlayCompletion() {
        isPlaying = false;
        // 通知View层播放结束
        audioPlayView.onMediaCompletion();
    }

    /**
     * 判断是否正在播放
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }
}
