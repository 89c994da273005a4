/*
 * Stand-in for the vendored GSYVideoPlayer's GSYVideoType: the way video frames are fitted to the
 * view, shared by all players.
 */
package com.sylafen.xzyj.ui.video.gsyvideoplayer.utils;

public class GSYVideoType {

    /** 按视频比例 */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** 全屏裁减 */
    public static final int SCREEN_TYPE_FULL = 4;
    /** 全屏拉伸 */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
