/*
 * Drives the main screen's work tab under Robolectric against a platform server that each test
 * starts and stops. Each test logs in, switches pages and filters, and then checks three things:
 * list rows, the intents that row buttons start, and the static Constants fields those buttons
 * set. The test also checks, or edits, the records the server's store holds. The static helpers
 * reach a page's RecyclerView through the pager adapter, click inside rows, read started intents
 * and fake a pull gesture. Each step that loads data is followed by AppHost.settle before anything
 * is read.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work tab: exceptions, repairs, orders and inspections by state, and what their buttons open or change. */
@RunWith(RobolectricTestRunner.class)
public class WorkListJobsTest {
    /**
     * Set in startPlatform and stopped in stopPlatform; row reads and edits the store it holds.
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

    /** The list of a page of the work tab. */
    static RecyclerView list(Activity main, int page) {
        // The fragment comes from the pager adapter by index, and its view must already exist, so
        // its tab has to be shown and settled first; otherwise getView is null.
        ViewPager pager = main.findViewById(R.id.view_pager);
        View view = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view.findViewById(R.id.recycler_view);
    }

    /**
     * row is a child index among the rows currently laid out in the RecyclerView, not an adapter
     * position.
     */
    static void tap(RecyclerView list, int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
    }

    /** A finger pulling the list down far enough to refresh it. */
    static void pullDown(View layout) {
        // All four events share the down time t; the finger moves from y 10 to 100 to 1500 over
        // 150 ms, a drag of 1490 pixels, and lifts where it stopped.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 1500, 0));
    }

    /** A row of the stand-in's store, by id. */
    JsonObject row(String table, String id) {
        // Work orders are matched on bindId, every other table on id, so row("abnormals", "E1")
        // gives the record whose id is E1. The JsonObject returned is the store's own element, so
        // addProperty on it changes what the server answers next.
        for (JsonElement e : server.store.getAsJsonArray(table)) {
            if (id.equals(e.getAsJsonObject().get(table.equals("workOrders") ? "bindId" : "id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An unknown id fails the test at once rather than returning null.
        throw new AssertionError("no " + id + " in " + table);
    }

    /**
     * Takes the oldest started intent not yet read from the activity's shadow, or null if none is
     * left, so each call sees the next start.
     */
    static Intent opened(Activity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void exceptionsByStateOpenDetailVideoAndAreIgnored() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        // The mine filter shows only the admin's exception; the all filter then shows both.
        main.findViewById(R.id.btn_mine).performClick();
        AppHost.settle(800);
        RecyclerView list = list(main, 0);
        // "mine": the exception the admin owns
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("YC0002"));

        main.findViewById(R.id.btn_all).performClick();
        AppHost.settle(800);
        list = list(main, 0);
        assertEquals(2, list.getAdapter().getItemCount());

        main.findViewById(R.id.btn_un_handled).performClick();
        AppHost.settle(800);
        list = list(main, 0);
        // Only the first laid-out row is read; under the unhandled filter it must show the device
        // name and the pending state.
        List<String> row = AppHost.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("人民路口摄像机") && row.contains("异常待处理"));

        tap(list, 0, R.id.btn_item_detail);
        Intent web = opened(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The exception's id is not an intent extra; it is left in the static
        // Constants.WORK_EVENTID.
        assertEquals(32, web.getIntExtra(WebActivity.TYPEKEY, -1));
        assertEquals("E1", Constants.WORK_EVENTID);

        tap(list, 0, R.id.btn_item_video);
        AppHost.settle(800);
        // Here the resource id R1 does travel as an intent extra.
        Intent video = opened(main);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("R1", video.getStringExtra(Constants.VIDEO_RESID));

        // Ignoring asks first; the positive button of the latest AlertDialog confirms it.
        tap(list, 0, R.id.btn_item_ignore);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        // list(main, 0) is looked up again instead of reusing list, so the count comes from the
        // page's current RecyclerView.
        assertEquals("1", row("abnormals", "E1").get("status").getAsString());
        assertEquals(0, list(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void repairsOrdersAndInspectionsOpenWhatTheCodeOpens() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        TabLayout tabs = main.findViewById(R.id.tab_layout);

        // Pages 1, 2 and 3 are reached by selecting tabs of the TabLayout.
        tabs.getTabAt(1).select();
        AppHost.settle(1000);
        RecyclerView list = list(main, 1);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("人民路交换机离线"));
        tap(list, 0, R.id.btn_item_event); // 派单: no order yet -> a new order page
        Intent web = opened(main);
        assertEquals(31, web.getIntExtra(WebActivity.TYPEKEY, -1));
        // On this page the event id goes to Constants.WORK_ID, not WORK_EVENTID as on the
        // exceptions page.
        assertEquals("EV1", Constants.WORK_ID);
        tap(list, 0, R.id.btn_item_equip);
        Intent link = opened(main);
        assertEquals(BusinessLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("D2", link.getStringExtra(Constants.DEVICE_CODE));

        tabs.getTabAt(2).select();
        AppHost.settle(1000);
        // The orders and inspections pages are each switched to the all filter before their first
        // row is read.
        main.findViewById(R.id.btn_all).performClick();
        AppHost.settle(800);
        list = list(main, 2);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("处理中"));
        tap(list, 0, R.id.btn_item_detail);
        assertEquals(38, opened(main).getIntExtra(WebActivity.TYPEKEY, -1));
        // The order's id ends up in WORK_TYPE_ORDER, and on the next page the plan's in
        // WORK_PLANID.
        assertEquals("W1", Constants.WORK_TYPE_ORDER);

        tabs.getTabAt(3).select();
        AppHost.settle(1000);
        main.findViewById(R.id.btn_all).performClick();
        AppHost.settle(800);
        list = list(main, 3);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("五月线路巡检"));
        tap(list, 0, R.id.btn_item_detail);
        assertEquals(35, opened(main).getIntExtra(WebActivity.TYPEKEY, -1));
        assertEquals("PL1", Constants.WORK_PLANID);
    }

    @Test
    public void pullingDownReloadsWhatTheStoreHoldsNow() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.btn_all).performClick();
        AppHost.settle(800);
        assertEquals(2, list(main, 0).getAdapter().getItemCount());

        // E2 is edited in place after the list was loaded, moving it to another owner and project;
        // the list still counts 2 until the pull.
        row("abnormals", "E2").addProperty("owner", "nobody");
        row("abnormals", "E2").addProperty("project", "公共演示");
        // The gesture goes to the RecyclerView's parent layout, not to the list itself.
        pullDown((View) list(main, 0).getParent());
        AppHost.settle(1000);
        // The count drops from 2 to 1 and YC0002, the row shown for E2, is gone.
        assertEquals(1, list(main, 0).getAdapter().getItemCount());
        assertFalse(AppHost.texts(list(main, 0)).contains("YC0002"));
    }
}
