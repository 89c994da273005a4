/*
 * Stand-in for the vendored GSYVideoPlayer's GSYVideoOptionBuilder: collects a player's settings
 * and the address, and applies them to a player in build.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.builder;

import android.view.View;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.LockClickListener;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.VideoAllCallBack;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    private String mUrl;
    private String mVideoTitle = "";
    private View mThumbImageView;
    private int mPlayPosition = -22;
    private String mPlayTag = "";
    private boolean mIsTouchWiget = true;
    private float mSeekRatio = 1f;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand = false;
    private boolean mAutoFullWithSize = false;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull = false;
    private boolean mCacheWithPlay = false;
    private boolean mSetUpLazy = false;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        mPlayTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setSetUpLazy(boolean setUpLazy) {
        mSetUpLazy = setUpLazy;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
        return this;
    }

    /** 把设置和地址交给播放器 */
    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        player.setPlayPosition(mPlayPosition);
        player.setPlayTag(mPlayTag);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setSeekRatio(mSeekRatio);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setVideoAllCallBack(mVideoAllCallBack);
        if (player instanceof StandardGSYVideoPlayer) {
            StandardGSYVideoPlayer standard = (StandardGSYVideoPlayer) player;
            standard.setNeedLockFull(mNeedLockFull);
            if (mLockClickListener != null) {
                standard.setLockClickListener(mLockClickListener);
            }
        }
        if (mSetUpLazy) {
            player.setUpLazy(mUrl, mCacheWithPlay, mVideoTitle);
        } else {
            player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
        }
    }
}
