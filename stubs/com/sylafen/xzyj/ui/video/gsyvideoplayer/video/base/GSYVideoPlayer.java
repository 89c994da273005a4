/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): a player view bound to
 * the shared GSYVideoManager, and the lookup of the player now shown (its full-screen or small
 * window copy, else itself).
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.GSYVideoManager;

/**
 * The library takes the full-screen and small-window ids from its own resource ids; here each is
 * generated once when the class loads, so the value can differ from run to run but is shared by
 * every player in the process.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    protected static final int FULLSCREEN_ID = View.generateViewId();
    protected static final int SMALL_ID = View.generateViewId();

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext());
        return GSYVideoManager.instance();
    }

    @Override
    public boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    @Override
    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    @Override
    protected int getSmallId() {
        return SMALL_ID;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** 当前显示的播放器：全屏的，小窗的，否则是自己 */
    public GSYVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        if (getSmallWindowPlayer() != null) {
            return getSmallWindowPlayer();
        }
        return this;
    }
}
