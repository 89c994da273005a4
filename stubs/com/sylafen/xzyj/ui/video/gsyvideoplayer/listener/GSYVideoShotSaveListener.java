/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): told whether a frame
 * was saved to the file.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {

    void result(boolean success, File file);
}
