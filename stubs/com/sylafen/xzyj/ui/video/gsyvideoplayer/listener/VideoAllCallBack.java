/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): the callbacks a player
 * makes to the app as playback moves on. objects holds the title and the player.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** 开始加载 */
    void onStartPrepared(String url, Object... objects);

    /** 加载成功，开始播放 */
    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    /** 点击暂停 */
    void onClickStop(String url, Object... objects);

    /** 点击继续播放 */
    void onClickResume(String url, Object... objects);

    /** 播放到结尾 */
    void onAutoComplete(String url, Object... objects);

    /** 播放被结束（释放、切换视频） */
    void onComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
