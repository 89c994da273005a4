/*
 * Stand-in for the vendored GSYVideoPlayer's OrientationUtils: turns the activity to landscape or
 * back to portrait, on a click or (when enabled and the player rotates automatically) as the
 * device is turned; a player locked to landscape in full screen stays landscape.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private final OrientationEventListener orientationEventListener;
    private boolean enable = true;
    private boolean isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!enable || rotation < 0 || !OrientationUtils.this.videoPlayer.isRotateViewAuto()) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    boolean keepLand = OrientationUtils.this.videoPlayer.isLockLand()
                            && OrientationUtils.this.videoPlayer.isShowingFullscreen();
                    if (isLand && !keepLand) {
                        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
                } else if (rotation >= 50 && rotation <= 130) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, true);
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setOrientation(int orientation, boolean land) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
        isLand = land;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public boolean isEnable() {
        return enable;
    }

    /** 点击全屏：竖屏时转为横屏，横屏时转回竖屏 */
    public void resolveByClick() {
        // Unlike the library, which remembers a click so the sensor does not turn the screen back
        // until the device reaches the clicked orientation, and which also swaps the full-screen
        // button's image, this stub does neither. With automatic rotation on, a device still held
        // upright (reading near 0) turns a click to landscape straight back to portrait.
        if (isLand) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true);
        }
    }

    /** 横屏时转回竖屏，返回转屏需要的等待时间（毫秒） */
    public int backToProtVideo() {
        if (isLand) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
            return 500;
        }
        return 0;
    }

    public boolean isLand() {
        return isLand;
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }
}
