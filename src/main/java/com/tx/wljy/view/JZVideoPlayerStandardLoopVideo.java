/*
 * A JzvdStd player that restarts its video whenever playback completes. It reports playing and
 * paused states to an OnVideoStateListener if one has been set.
 */
package com.tx.wljy.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.tx.wljy.listener.OnVideoStateListener;

public class JZVideoPlayerStandardLoopVideo extends JzvdStd {
    private OnVideoStateListener listener;

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Restarting right after completion makes the video loop. The listener then receives
        // onVideoPause, the same callback it gets for a real pause.
        startVideo();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onVideoPlaying();
        }
    }
    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }
}
