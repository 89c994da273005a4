/*
 * Stand-in for the vendored multi-player manager (video playback cannot run here): one playback
 * manager for each key, so that several players can play at the same time.
 */
package com.sylafen.xzyj.ui.video.manager;

import android.content.Context;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

public class MultiSampleManager extends GSYVideoBaseManager {

    private static final Map<String, MultiSampleManager> sManagers = new HashMap<>();

    public static synchronized MultiSampleManager getCustomManager(String key) {
        MultiSampleManager manager = sManagers.get(key);
        if (manager == null) {
            manager = new MultiSampleManager();
            sManagers.put(key, manager);
        }
        return manager;
    }

    /** 该key的播放器退出全屏，返回是否是从全屏退出 */
    public static boolean backFromWindowFull(Context context, String key) {
        return getCustomManager(key).backFromFull(context);
    }

    /** 结束并释放该key的播放 */
    public static void releaseAllVideos(String key) {
        getCustomManager(key).releaseAll();
    }
}
