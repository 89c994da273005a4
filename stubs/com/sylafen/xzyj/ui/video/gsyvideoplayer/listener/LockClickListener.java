/*
 * Stand-in for the vendored GSYVideoPlayer (video playback cannot run here): told when the
 * full-screen lock button locks or unlocks the screen.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
