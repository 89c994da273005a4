/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): what the playback
 * manager reports to the player view that is its listener.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onBackFullscreen();
}
