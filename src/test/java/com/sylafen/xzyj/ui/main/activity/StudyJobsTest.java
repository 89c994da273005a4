/*
 * Opens the home page's study entry after logging in to the platform that each test starts, then
 * checks the course screen and the group-code screen. The course test reads the count and the
 * first course, and starts playback through the player's button and the dialog it raises. It then
 * lays out the course list by hand so the list's second row exists and can be tapped. The
 * group-code test removes the stored group from the server between two visits and checks that the
 * second visit shows the failure text.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.video.StudyVideoView;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The study corner of the home page: the course videos and the WeChat group code. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void coursesPlayAndAnotherCourseIsChosenByTappingIt() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.rl_study).performClick();
        Activity study = AppHost.next(main);
        // Gives the course list time to arrive from the platform before the count and title are
        // read.
        AppHost.settle(1000);
        assertEquals("(共2节课)", text(study, R.id.tv_course_count));
        assertEquals("摄像机安装", ((StudyActivity) study).tvTitle.getText().toString());
        StudyVideoView player = study.findViewById(R.id.detail_player);
        assertEquals("http://127.0.0.1/portal/study/install.mp4", player.getUrl());

        player.getRlButton().performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        // The short settle lets the player reach the playing state before it is checked.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        RecyclerView courses = study.findViewById(R.id.recycler_view);
        // Robolectric does not lay out the list on its own, so it is measured and given a 1080 by
        // 400 box; without this, getChildAt(1) would return null.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 400);
        courses.getChildAt(1).findViewById(R.id.rl_video_info_expand).performClick();
        assertEquals("故障排查", ((StudyActivity) study).tvTitle.getText().toString());
        // Tapping the second course changes both the title and the player's URL.
        assertEquals("http://127.0.0.1/portal/study/repair.mp4", player.getUrl());
    }

    @Test
    public void theGroupCodeIsAskedForAndItsAbsenceIsShown() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.rl_study).performClick();
        Activity study = AppHost.next(main);
        study.findViewById(R.id.rl_wechat_group).performClick();
        Activity code = AppHost.next(study);
        AppHost.settle(800);
        assertNotEquals("二维码获取失败", text(code, R.id.tv_code));

        // With the entry removed from the server's store, the next fetch finds no group, so the
        // second screen shows the failure text that the first visit lacked.
        server.store.remove("discussionGroup");
        study.findViewById(R.id.rl_wechat_group).performClick();
        code = AppHost.next(study);
        AppHost.settle(800);
        assertEquals("二维码获取失败", text(code, R.id.tv_code));
    }
}
