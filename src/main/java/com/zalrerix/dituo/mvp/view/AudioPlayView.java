/*
 * Callbacks a media player reports to its view: play, stop, error, completion.
 */
package com.zalrerix.dituo.mvp.view;

public interface AudioPlayView {
    void onMediaPlay();

    void onMediaStop();

    void onMediaError();

    void onMediaCompletion();

}
