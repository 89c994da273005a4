/*
 * Stand-in for the vendored player's sample callback (video playback cannot run here): writes each
 * playback callback to the log; callers override the ones they act on.
 */
package com.sylafen.xzyj.ui.video.manager;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.listener.VideoAllCallBack;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.utils.Debuger;

/**
 * The library's VideoAllCallBack declares many more callbacks than the ten of this stub's
 * interface (seek bar, gesture volume and brightness, small window and others), so only these ten
 * are logged here.
 */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
        Debuger.printfLog("onStartPrepared " + url);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Debuger.printfLog("onPrepared " + url);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        Debuger.printfLog("onClickStartIcon " + url);
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Debuger.printfLog("onClickStop " + url);
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        Debuger.printfLog("onClickResume " + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Debuger.printfLog("onAutoComplete " + url);
    }

    @Override
    public void onComplete(String url, Object... objects) {
        Debuger.printfLog("onComplete " + url);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Debuger.printfError("onPlayError " + url);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Debuger.printfLog("onEnterFullscreen " + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Debuger.printfLog("onQuitFullscreen " + url);
    }
}
