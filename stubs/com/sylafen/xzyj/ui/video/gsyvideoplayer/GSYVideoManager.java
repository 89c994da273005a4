/*
 * Stand-in for the vendored GSYVideoPlayer's GSYVideoManager (video playback cannot run here): the
 * one playback manager shared by the players that do not name their own.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager sInstance;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** 退出全屏，返回是否是从全屏退出 */
    public static boolean backFromWindowFull(Context context) {
        return instance().backFromFull(context);
    }

    /** 结束并释放所有播放 */
    public static void releaseAllVideos() {
        instance().releaseAll();
    }
}
