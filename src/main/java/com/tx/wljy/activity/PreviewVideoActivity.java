package com.tx.wljy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;

import com.tx.wljy.view.FullWindowVideoView;

/**
 * 播放本地视频（分享前预览）
 */
public class PreviewVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullWindowVideoView videoView = new FullWindowVideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // Plays the local file from the videoPath extra at once, with standard media controls.
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
