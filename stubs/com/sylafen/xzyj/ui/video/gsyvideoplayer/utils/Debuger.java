/*
 * Stand-in for the vendored GSYVideoPlayer's log helper.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Logs every message; the library's logging is opt-in.
 */
public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(TAG, log);
    }

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
