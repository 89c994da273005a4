/*
 * Tests for the search screen in its three uses: the to-do list opened from the main screen,
 * cameras opened from the video tab, and devices reached by starting the screen with VIDEO_OR_TOPO
 * set to 1. listed() collects every text shown in the result list, and tapRow() clicks a view
 * inside a given row. The to-do search filters by a status picked in a grid and by a typed word.
 * The camera search opens playback only for a camera the user has the right to watch, and the
 * device search opens the chosen device's links.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the to-do list by word and status, and devices by name with the right to watch video. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /**
     * Gathers all text in the result list, so an entry such as "人民路口摄像机 画面模糊" is matched as one
     * line.
     */
    private static List<String> listed(Activity a) {
        return AppHost.texts(a.findViewById(R.id.recycler_view));
    }

    private static void tapRow(Activity a, int position, int id) throws Exception {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must already be shown.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        AppHost.settle(0);
    }

    @Test
    public void todosAreFoundByStatusAndWordAndOpened() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        AppHost.settle(1500);
        main.findViewById(R.id.iv_more_search).performClick();
        Activity search = AppHost.next(main);
        AppHost.settle(800);

        GridView statuses = search.findViewById(R.id.gd_view);
        // The grid offers three statuses, and position 2 is 待审核.
        assertEquals(3, statuses.getAdapter().getCount());
        statuses.performItemClick(statuses.getChildAt(2), 2, 2); // 待审核
        AppHost.settle(800);
        assertEquals("待审核", ((android.widget.TextView) search.findViewById(R.id.tv_filter)).getText().toString());
        assertTrue(listed(search).contains("人民路口摄像机 画面模糊"));
        assertFalse(listed(search).contains("人民路交换机 网络中断"));

        // Closing the status filter lets the word search cover every status, so the switch's item
        // shows up next to the camera's.
        search.findViewById(R.id.iv_filter_close).performClick();
        ((EditText) search.findViewById(R.id.et_search)).setText("人民路");
        search.findViewById(R.id.tv_search).performClick();
        AppHost.settle(800);
        List<String> found = listed(search);
        assertTrue(found.toString(), found.contains("人民路交换机 网络中断"));
        assertTrue(found.contains("人民路口摄像机 画面模糊"));
        assertFalse(found.contains("开发区球机 视频离线"));

        tapRow(search, 0, R.id.rl_all);
        Intent web = shadowOf(search).getNextStartedActivity();
        // The to-do opens WebActivity with type 45, and the page address in Constants.UNDO_TASK_H5
        // ends with the to-do's id, T1.
        assertEquals(45, web.getIntExtra(WebActivity.TYPEKEY, -1));
        assertTrue(Constants.UNDO_TASK_H5.endsWith("&id=T1"));

        ((EditText) search.findViewById(R.id.et_search)).setText("体育馆");
        search.findViewById(R.id.tv_search).performClick();
        AppHost.settle(800);
        // A word with no matches shows the no-data view and leaves the list empty.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_nodata).getVisibility());
        assertTrue(listed(search).isEmpty());
    }

    @Test
    public void camerasFoundByNameOpenOnlyWithTheRightToWatch() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "zhangsan", "Zs@123456");
        AppHost.settle(1000);
        main.findViewById(R.id.tv_tab_video).performClick();
        AppHost.settle(500);
        main.findViewById(R.id.rl_video_search).performClick();
        Activity search = AppHost.next(main);

        ((EditText) search.findViewById(R.id.et_search)).setText("球机");
        // In this use typing alone runs the search, without tapping tv_search.
        AppHost.settle(800);
        assertEquals("[开发区球机]", listed(search).toString());
        tapRow(search, 0, R.id.rl_video_item);
        AppHost.settle(800);
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the camera's resource id, R3, in the intent.
        assertEquals("R3", play.getStringExtra(Constants.VIDEO_RESID));

        ((EditText) search.findViewById(R.id.et_search)).setText("人民路");
        AppHost.settle(800);
        assertEquals("[人民路口摄像机]", listed(search).toString()); // the switch is no camera
        tapRow(search, 0, R.id.rl_video_item);
        AppHost.settle(800);
        // For a camera the user may not watch, no activity starts and only a toast appears.
        assertNull(shadowOf(search).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from that view.
        assertEquals("[无权限查看]", AppHost.texts(ShadowToast.getLatestToast().getView()).toString());
    }

    /** No screen opens the search in its device mode (VIDEO_OR_TOPO=1): it is started with that extra. */
    @Test
    public void devicesFoundByNameOpenTheirLinks() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        Intent topo = new Intent(main, NewSearchActivity.class).putExtra("VIDEO_OR_TOPO", 1);
        Activity search = AppHost.start(topo);
        ((EditText) search.findViewById(R.id.et_search)).setText("人民路");
        AppHost.settle(800);
        // In device mode both the camera and the switch are listed, in this order.
        assertEquals("[人民路口摄像机, 人民路交换机]", listed(search).toString());
        tapRow(search, 1, R.id.rl_video_item);
        Intent link = shadowOf(search).getNextStartedActivity();
        assertEquals(BusinessLinkActivity.class.getName(), link.getComponent().getClassName());
        // The second row is the switch, and its link screen gets the device code D2.
        assertEquals("D2", link.getStringExtra(Constants.DEVICE_CODE));
    }
}
