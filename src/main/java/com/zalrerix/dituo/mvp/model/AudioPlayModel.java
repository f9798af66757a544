package com.zalrerix.dituo.mvp.model;

import android.media.MediaPlayer;

import com.zalrerix.dituo.mvp.OnPlayAudioListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.io.IOException;

/**
 * 播放音频. The player is prepared asynchronously, so a URL does not block the calling thread;
 * playback starts as soon as it is prepared.
 */
public class AudioPlayModel implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private String url;
    private OnPlayAudioListener listener;
    private MediaPlayer mediaPlayer;

    public AudioPlayModel(String url, OnPlayAudioListener listener) {
        this.url = url;
        this.listener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Starts preparing and playing url.
     * @return true when playback is under way, false when the source could not be set (the
     * listener has then been told of the error)
     */
    public boolean play() {
        try {
            // reset() is allowed in every state, so play() can follow a stop or a completion
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            return true;
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            MyLog.e("播放失败 url=" + url + " e=" + e.getMessage());
            mediaPlayer.reset();
            listener.onAudioPlayError();
            return false;
        }
    }

    /**
     * Stops playback, or the preparation still running.
     * @return true, the player is stopped
     */
    public boolean stop() {
        // stop() is illegal while preparing; reset() stops in every state
        mediaPlayer.reset();
        return true;
    }

    /**
     * Releases the player; the model is not used after this.
     */
    public void destroyTheMediaPlayer() {
        mediaPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onAudioPlayCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        MyLog.e("播放出错 url=" + url + " what=" + what + " extra=" + extra);
        mp.reset();
        listener.onAudioPlayError();
        // handled: keeps MediaPlayer from also calling onCompletion
        return true;
    }
}
