/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): the playback manager
 * as a player view sees it. The listener is the view now playing; the last listener is the normal
 * view while its full-screen copy plays.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    GSYMediaPlayerListener lastListener();

    void setLastListener(GSYMediaPlayerListener lastListener);

    /** 打开地址，结果回调给listener */
    void prepare(String url);

    void start();

    void pause();

    boolean isPlaying();

    void releaseMediaPlayer();
}
