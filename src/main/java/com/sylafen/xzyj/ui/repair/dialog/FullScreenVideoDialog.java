/*
 * Plays one video file full screen as soon as the dialog is created, with a close icon that
 * dismisses it.
 */
package com.sylafen.xzyj.ui.repair.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.sylafen.xzyj.R;

/**
 * 故障申报视频全屏播放
 */
public class FullScreenVideoDialog extends Dialog {
    private String videoPath;
    private VideoView videoView;

    public FullScreenVideoDialog(Context context, String videoPath) {
        super(context, R.style.FullScreenDialogStyle);
        this.videoPath = videoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_screen_video);
        videoView = findViewById(R.id.vv_full_video);
        ImageView ivClose = findViewById(R.id.iv_full_video_close);
        ivClose.setOnClickListener(v -> dismiss());
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    /**
     * Playback stops on every dismissal, including the close icon and back press, which ends in
     * dismiss; the null check covers dismiss before onCreate ran.
     */
    @Override
    public void dismiss() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.dismiss();
    }
}
