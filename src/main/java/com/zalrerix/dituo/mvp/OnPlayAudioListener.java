/*
 * Callbacks reporting that audio playback either completed or failed.
 */
package com.zalrerix.dituo.mvp;

public interface OnPlayAudioListener {
    void onAudioPlayCompletion();
    void onAudioPlayError();
}
