// Plays one audio file or URL with MediaPlayer and reports its end or failure to the listener.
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
    }

    /**
     * Starts preparing and playing url.
     * @return true when playback is under way, false when the source could not be set (the
     * listener has then been told of the error)
     */
    public boolean play() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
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
     * @return true when there was a player to stop
     */
    public boolean stop() {
        if (mediaPlayer == null) {
            return false;
        }
        // stop() is illegal while preparing; reset() stops in every state
        mediaPlayer.reset();
        return true;
    }

    /**
     * Releases the player; a later play() creates a new one.
     */
    public void destroyTheMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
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
