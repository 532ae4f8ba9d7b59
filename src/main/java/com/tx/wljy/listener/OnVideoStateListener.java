/*
 * A callback pair that reports video playback pausing or starting to play.
 */
package com.tx.wljy.listener;

public interface OnVideoStateListener {
    void onVideoPause();

    void onVideoPlaying();
}
