/*
 * Drives the video tab and the play screen against a platform started fresh for each test. It
 * covers the camera tree, search, playing a camera, its alarm, the rights check, snapshots,
 * recording and full screen. Camera controls go from buttons to the platform, and the tests read
 * the last value stored under videoControls for the camera's resid. The tree helpers build each
 * row from the adapter and click by position instead of using shown children. toast reads a
 * message whether it is plain text or a custom view. playPeopleRoadCamera opens the camera under
 * 人民路 and accepts the mobile-data prompt, and most play tests start from there.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.main.activity.NewSearchActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.video.MultiVideoView;
import com.sylafen.xzyj.ui.video.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video tab: the camera tree, playing a camera, and its PTZ, lens and preset controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Started fresh for each test; control and the stream checks read its store.
     */
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Logs in and opens the video tab. */
    private static Activity videoTab(String account, String password) throws Exception {
        // Each account gets a fresh login; the rights test logs in with a second account.
        Activity main = AppHost.loginToMain("雪亮工程", account, password);
        main.findViewById(R.id.tv_tab_video).performClick();
        AppHost.settle(1500);
        return main;
    }

    /** Taps the row of the tree that shows the label. */
    private static void tap(ListView list, String label) {
        // getView with a null convertView builds a fresh row for each position. The first row
        // whose texts hold the label is clicked through performItemClick, with its position and
        // id, so the list's item listener runs.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (AppHost.texts(item).contains(label)) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no " + label + " in the tree");
    }

    /**
     * Builds the row the same way as tap, for inspection only; the view is not the one attached to
     * the list.
     */
    private static View row(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (AppHost.texts(item).contains(label)) {
                return item;
            }
        }
        throw new AssertionError("no " + label + " in the tree");
    }

    /** From the video tab: opens 人民路 and plays its camera, agreeing to play over mobile data. */
    private static Activity playPeopleRoadCamera(Activity main) throws Exception {
        ListView tree = main.findViewById(R.id.lv_tree);
        // The branch must be expanded first, because a camera row appears only under its opened
        // branch.
        tap(tree, "人民路(1)");
        AppHost.settle(800);
        tap(tree, "人民路口摄像机");
        Activity play = AppHost.next(main);
        AppHost.settle(1500);
        // Playing over mobile data asks first, and the positive button agrees.
        android.app.AlertDialog mobile = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        mobile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        return play;
    }

    private JsonObject control(String resid) {
        // The latest control values of one camera, keyed by resid; null if none were sent.
        return server.store.getAsJsonObject("videoControls").getAsJsonObject(resid);
    }

    private static void press(View button, int action) {
        // The event is dispatched straight to the button, so its touch handling sees a press
        // (ACTION_DOWN) and a release (ACTION_UP) separately, as a click cannot show.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    static String toast() throws InterruptedException {
        AppHost.settle(100);
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            // null when no toast was shown, which lets a caller check that nothing appeared.
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // When the toast has no plain text, its custom view's texts are joined instead.
        return text != null && !text.isEmpty() ? text : String.join("", AppHost.texts(t.getView()));
    }

    private static int iconOf(View row) {
        // Compares icons by the resource id the drawable was created from, which shows online and
        // offline states apart.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cameraTreeShowsAreasCamerasAndTheirStateAndSearchOpensACamera() throws Exception {
        Activity main = videoTab("admin", "Admin@123");
        ListView tree = main.findViewById(R.id.lv_tree);
        List<String> shown = AppHost.texts(tree);
        assertTrue(shown.toString(), shown.containsAll(List.of("城关镇(1)", "人民路(1)", "开发区(1)", "开发区球机")));
        // Cameras stay hidden until their branch is opened.
        assertFalse(shown.contains("人民路口摄像机"));
        assertEquals(R.mipmap.ball_offline, iconOf(row(tree, "开发区球机")));

        tap(tree, "人民路(1)");
        AppHost.settle(800);
        assertTrue(AppHost.texts(tree).contains("人民路口摄像机"));
        assertEquals(R.mipmap.ball_online, iconOf(row(tree, "人民路口摄像机")));
        // Tapping the open parent collapses it, hiding the sub-branch as well.
        tap(tree, "城关镇(1)");
        AppHost.settle(200);
        assertFalse(AppHost.texts(tree).contains("人民路(1)"));

        main.findViewById(R.id.rl_video_search).performClick();
        Activity search = AppHost.next(main);
        assertTrue(search instanceof NewSearchActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("球机");
        AppHost.settle(800);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // measure(0, 0) measures unconstrained; the layout then creates the result rows so they
        // can be read.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        assertEquals(List.of("开发区球机"), AppHost.texts(found));
        found.getChildAt(0).findViewById(R.id.rl_video_item).performClick();
        Activity play = AppHost.next(search);
        assertTrue(play instanceof VideoPlayActivity);
        assertTrue(AppHost.texts(play.findViewById(R.id.tv_video_name)).contains("开发区球机"));
    }

    @Test
    public void playingACameraHandsItsStreamToThePlayerAndASnapshotIsSaved() throws Exception {
        Activity play = playPeopleRoadCamera(videoTab("admin", "Admin@123"));
        MultiVideoView player = play.findViewById(R.id.mult_view);
        // The stream URL ends with the camera's resid, R1.
        assertEquals("rtmp://127.0.0.1:1935/live/R1", player.getUrl());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The platform records a stream request with the camera and the user who asked for it.
        JsonObject stream = server.store.getAsJsonArray("videoStreams").get(0).getAsJsonObject();
        assertEquals("R1", stream.get("resid").getAsString());
        assertEquals("admin", stream.get("uid").getAsString());

        player.findViewById(R.id.screenshot).performClick();
        String saved = toast();
        // The toast text is the saved file's path, which must sit under the download folder and
        // point to a non-empty file.
        assertTrue(saved, saved.startsWith(new File(Constants.PATH_DOWNLOAD_VIDEO).getAbsolutePath()));
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void anOfflineCameraShowsItsAlarm() throws Exception {
        Activity main = videoTab("admin", "Admin@123");
        tap((ListView) main.findViewById(R.id.lv_tree), "开发区球机");
        Activity play = AppHost.next(main);
        AppHost.settle(1500);
        // the platform's alarm for the camera: its task, the task's state and handler
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm.isShowing());
        // Only the first three texts of the dialog are compared.
        assertEquals(List.of("开发区球机 视频离线", "处理中", "张三"), AppHost.texts(alarm.getWindow().getDecorView()).subList(0, 3));
        // Passes whether the store has no videoStreams array or an empty one: the offline camera
        // asks for no stream.
        assertFalse(server.store.has("videoStreams") && server.store.getAsJsonArray("videoStreams").size() > 0);
    }

    @Test
    public void withoutTheRightToWatchTheCameraDoesNotOpen() throws Exception {
        // This account lacks the right to watch; tapping the camera only shows a toast and starts
        // no activity.
        Activity main = videoTab("zhangsan", "Zs@123456");
        ListView tree = main.findViewById(R.id.lv_tree);
        tap(tree, "人民路(1)");
        AppHost.settle(800);
        tap(tree, "人民路口摄像机");
        AppHost.settle(800);
        assertEquals("无权限查看", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ptzSendsEachDirectionAndTheStop() throws Exception {
        Activity play = playPeopleRoadCamera(videoTab("admin", "Admin@123"));
        // Each pair is a button and the direction code a press must send. A release sends 0, and
        // speed 2 is the default.
        int[][] buttons = {{R.id.ib_ptz_up, 1}, {R.id.ib_ptz_down, 2}, {R.id.ib_ptz_left, 3}, {R.id.ib_ptz_right, 4}};
        for (int[] b : buttons) {
            press(play.findViewById(b[0]), MotionEvent.ACTION_DOWN);
            AppHost.settle(300);
            JsonObject ptz = control("R1").getAsJsonObject("ptz");
            assertEquals(String.valueOf(b[1]), ptz.get("direction").getAsString());
            assertEquals("2", ptz.get("speed").getAsString());
            assertEquals("admin", ptz.get("userId").getAsString());
            press(play.findViewById(b[0]), MotionEvent.ACTION_UP);
            AppHost.settle(300);
            assertEquals("0", control("R1").getAsJsonObject("ptz").get("direction").getAsString());
        }
        // Choosing fast speed raises the speed sent with the next press to 3.
        play.findViewById(R.id.rb_ptz_fast).performClick();
        press(play.findViewById(R.id.ib_ptz_left), MotionEvent.ACTION_DOWN);
        AppHost.settle(300);
        assertEquals("3", control("R1").getAsJsonObject("ptz").get("speed").getAsString());
        // The stop button sends direction 0 without any release.
        play.findViewById(R.id.ib_ptz_stop).performClick();
        AppHost.settle(300);
        assertEquals("0", control("R1").getAsJsonObject("ptz").get("direction").getAsString());
    }

    @Test
    public void lensSendsZoomFocusApertureAndTheirStops() throws Exception {
        Activity play = playPeopleRoadCamera(videoTab("admin", "Admin@123"));
        // Each triple is a button, the code its press sends and the code its release sends. Both
        // buttons of a pair stop with the same code: 9 for zoom, 6 for focus and 3 for aperture.
        int[][] buttons = {{R.id.ib_lens_zoom_add, 7, 9}, {R.id.ib_lens_zoom_subtract, 8, 9},
                {R.id.ib_lens_foucs_add, 4, 6}, {R.id.ib_lens_foucs_subtract, 5, 6},
                {R.id.ib_lens_aperture_add, 1, 3}, {R.id.ib_lens_aperture_subtract, 2, 3}};
        for (int[] b : buttons) {
            press(play.findViewById(b[0]), MotionEvent.ACTION_DOWN);
            AppHost.settle(300);
            assertEquals(String.valueOf(b[1]), control("R1").getAsJsonObject("lens").get("lens").getAsString());
            press(play.findViewById(b[0]), MotionEvent.ACTION_UP);
            AppHost.settle(300);
            assertEquals(String.valueOf(b[2]), control("R1").getAsJsonObject("lens").get("lens").getAsString());
        }
        // The wipe checkbox sends 10 through the same lens field.
        play.findViewById(R.id.cb_wipe).performClick();
        AppHost.settle(300);
        assertEquals("10", control("R1").getAsJsonObject("lens").get("lens").getAsString());
    }

    @Test
    public void presetsAreListedAndTappingOneTurnsTheCamera() throws Exception {
        Activity play = playPeopleRoadCamera(videoTab("admin", "Admin@123"));
        TabLayout tabs = play.findViewById(R.id.tb_layout);
        // The presets are on the third tab, index 2.
        tabs.getTabAt(2).view.performClick();
        AppHost.settle(800);
        ListView presets = play.findViewById(R.id.view_list);
        assertEquals(List.of("预置位1", "预置位2"), AppHost.texts(presets));
        tap(presets, "预置位2");
        AppHost.settle(300);
        // Tapping the second preset sends its number, 2.
        assertEquals("2", control("R1").get("preset").getAsString());
    }

    @Test
    public void thePlayerGoesFullScreenWithItsStreamAndRecords() throws Exception {
        Activity play = playPeopleRoadCamera(videoTab("admin", "Admin@123"));
        MultiVideoView player = play.findViewById(R.id.mult_view);
        player.getFullscreenButton().performClick();
        // After the fullscreen click, getCurrentPlayer returns a separate fullscreen player that
        // keeps the same stream and state.
        MultiVideoView full = (MultiVideoView) player.getCurrentPlayer();
        assertTrue(full != player && full.isIfCurrentIsFullscreen());
        assertEquals("rtmp://127.0.0.1:1935/live/R1", full.getUrl());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, full.getCurrentState());
        full.getFullscreenButton().performClick();
        // Leaving full screen makes the original player current again.
        assertEquals(player, player.getCurrentPlayer());

        // Registers 1 << 20 (1,048,576) blocks as total, free and available for the external
        // storage directory, so storage reports space before recording starts.
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        player.findViewById(R.id.recording).performClick();
        assertTrue(player.isRecording());
        assertEquals("开始录制", toast());
    }
}
