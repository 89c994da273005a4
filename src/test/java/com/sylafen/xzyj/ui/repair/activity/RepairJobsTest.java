/*
 * Drives the repair screen under Robolectric, starting from login and the home page's entry, with
 * a platform server started per test. The tests cover the device picker, both its area tree and
 * its search with history, plus the fault dialog, photo and video attachments, validation toasts
 * and the report as stored. Screens are chained by AppHost.next for the screen a tap opens and
 * returnResult, which feeds a finished screen's result back by hand through the shadows. Every tap
 * goes through tap, which advances the main looper 600 ms first because the screens ignore fast
 * taps. startPlatform resets SystemUtil's static lastClickTime for the same reason.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.fragment.HomeFragment;
import com.sylafen.xzyj.util.SystemUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repairs: a report with its fault, device, description and files; the faulty device picked by tree or search. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
        // the guard against fast taps outlives a test, the host's clock starts again with each one
        java.lang.reflect.Field last = SystemUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 keeps a difference such as now minus lastClickTime below
        // Long.MAX_VALUE for any realistic clock value, whereas Long.MIN_VALUE itself would
        // overflow to a negative gap.
        last.setLong(SystemUtil.getInstance(), Long.MIN_VALUE / 2);
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Fault, device (area tree), description, a photo and a video: uploaded, reported, kept by the platform. */
    @Test
    public void reportARepair() throws Exception {
        RepairActivity repair = toRepair();

        tap(repair.findViewById(R.id.tv_repair_device));
        Activity select = AppHost.next(repair);
        AppHost.settle(1000);
        RecyclerView tree = select.findViewById(R.id.rv_repair_area_tree);
        // ▾ marks an expanded node and ▸ a collapsed one: 城关镇 and 开发区 start open, 人民路 closed.
        assertEquals(Arrays.asList("▾ 城关镇", "▸ 人民路", "▾ 开发区", "开发区球机"), AppHost.texts(tree));
        // Row 1 expands 人民路 and inserts its camera, so the camera's position is found by its text
        // rather than a fixed index.
        tap(row(tree, 1));
        tap(row(tree, AppHost.texts(tree).indexOf("人民路口摄像机")));
        // Picking a device finishes the picker; returnResult asserts that and passes the result to
        // the repair screen.
        returnResult(select, repair);
        assertEquals("人民路口摄像机", ((TextView) repair.findViewById(R.id.tv_repair_device)).getText().toString());

        tap(repair.findViewById(R.id.tv_repair_project));
        AppHost.settle(1000);
        Dialog faults = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("选择异常项目", "图像模糊", "视频中断", "取消"), AppHost.texts(faults.getWindow().getDecorView()));
        ListView list = faults.findViewById(R.id.lv_abnormal_project);
        // Position 1 is the second fault, 图像模糊's neighbour 视频中断, which the store later records as
        // AP2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ((EditText) repair.findViewById(R.id.et_repair_mark)).setText("画面发白");

        RecyclerView images = repair.findViewById(R.id.rv_repair_image);
        // The add cell is the grid's last cell, so each turn taps position itemCount - 1 and takes
        // a photo; two turns leave two photos plus the add cell.
        for (int photo = 0; photo < 2; photo++) {
            tap(row(images, images.getAdapter().getItemCount() - 1));
            Activity camera = AppHost.next(repair);
            tap(camera.findViewById(R.id.bt_take_photo));
            returnResult(camera, repair);
        }
        // Deleting the second photo, once confirmed, leaves one photo, so position 1 is the add
        // cell again and the next camera visit takes a video.
        tap(row(images, 1).findViewById(R.id.iv_table_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        tap(row(images, 1));
        Activity camera = AppHost.next(repair);
        tap(camera.findViewById(R.id.bt_take_video));
        returnResult(camera, repair);
        // The video goes to its own list, so the image grid counts one photo and the add cell, 2
        // in all.
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) repair.findViewById(R.id.rv_repair_video)).getAdapter().getItemCount());
        // The remaining photo opens a viewer whose only text is its page counter, 1/1.
        tap(row(images, 0));
        assertEquals(Arrays.asList("1/1"), AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();

        tap(repair.findViewById(R.id.btn_repair_submit));
        AppHost.settle(2000);
        assertTrue(AppHost.screen(repair), AppHost.screen(repair).contains("报修成功"));
        JsonArray repairs = server.store.getAsJsonArray("repairEvents");
        // The store starts with one repair event, so the new one sits at index 1.
        assertEquals(2, repairs.size());
        JsonObject kept = repairs.get(1).getAsJsonObject();
        assertEquals("D1", kept.get("deviceId").getAsString());
        assertEquals("AP2", kept.get("abnormalInfoId").getAsString());
        assertEquals("画面发白", kept.get("description").getAsString());
        assertEquals("S1", kept.get("systemId").getAsString());
        assertEquals("1", kept.get("eventLevel").getAsString()); // none set for the project: the first level
        JsonArray files = kept.getAsJsonArray("files");
        // Two files, the video first, recognised by its .mp4 name.
        assertEquals(2, files.size());
        assertTrue(files.get(0).getAsJsonObject().get("fileName").getAsString().endsWith(".mp4"));
        // The second stored upload is the photo; the size the server kept must equal the length of
        // the file written under files/camera.
        JsonObject photo = server.store.getAsJsonArray("repairFiles").get(1).getAsJsonObject();
        File taken = new File(repair.getFilesDir(), "camera/" + photo.get("fileName").getAsString());
        assertEquals(taken.length(), photo.get("size").getAsLong());

        // Closing the success dialog resets the form: every field is back to its bracketed
        // placeholder.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_ok).performClick();
        assertEquals(Arrays.asList("返回", "报修", "[请选择异常项目]", "[请选择设备]", "[请输入备注]", "提交"),
                AppHost.texts(repair.getWindow().getDecorView()));
    }

    /** Without device or fault the form is refused; a device the platform does not know is refused by it. */
    @Test
    public void requiredPartsAreChecked() throws Exception {
        RepairActivity repair = toRepair();
        tap(repair.findViewById(R.id.btn_repair_submit));
        // With nothing chosen, the device check is the one reported.
        assertEquals("设备不能为空", toast());

        tap(repair.findViewById(R.id.tv_repair_device));
        Activity select = AppHost.next(repair);
        AppHost.settle(1000);
        select.onBackPressed(); // leaving the picker hands back its placeholder device
        returnResult(select, repair);
        tap(repair.findViewById(R.id.btn_repair_submit));
        // The placeholder device passes the form's own check, so the next refusal is about the
        // missing fault.
        assertEquals("异常项目不能为空", toast());

        tap(repair.findViewById(R.id.tv_repair_project));
        AppHost.settle(1000);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_abnormal_project);
        // Fault 0 completes the form; now only the server can refuse it, and it does because it
        // does not know the placeholder device.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(repair.findViewById(R.id.btn_repair_submit));
        AppHost.settle(1000);
        assertEquals("设备不存在", toast());
        assertEquals(1, server.store.getAsJsonArray("repairEvents").size()); // the seeded one only
    }

    /** The system and level of a report come from the project's parameters; a missing system from its systems. */
    @Test
    public void systemAndLevelComeFromTheProject() throws Exception {
        // The first project parameter is changed in the store before reporting: an empty systemId
        // and level 2.
        JsonObject param = server.store.getAsJsonArray("repairParams").get(0).getAsJsonObject();
        param.addProperty("systemId", "");
        param.addProperty("abnormalLevel", "2");
        reportTheFirstFaultOfD3(toRepair());
        JsonObject kept = server.store.getAsJsonArray("repairEvents").get(1).getAsJsonObject();
        assertEquals("D3", kept.get("deviceId").getAsString());
        assertEquals("AP1", kept.get("abnormalInfoId").getAsString());
        // With systemId empty the report still carries S1, taken from the project's systems, while
        // the level follows the parameter.
        assertEquals("S1", kept.get("systemId").getAsString());
        assertEquals("2", kept.get("eventLevel").getAsString());
        assertEquals(0, kept.getAsJsonArray("files").size());
    }

    /** A reported repair is a row of the work tab's repair list, with its state; its detail is the event's page. */
    @Test
    public void aReportedRepairIsInTheWorkTabsRepairList() throws Exception {
        // This test logs in as the second account, so the repairs page's mine filter holds only
        // this report.
        Activity main = AppHost.loginToMain("雪亮工程", "zhangsan", "Zs@123456");
        RepairActivity repair = toRepair(main);
        reportTheFirstFaultOfD3(repair);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_ok).performClick();
        // The back button finishes the repair screen.
        tap(repair.findViewById(R.id.btn_repair_back));
        assertTrue(repair.isFinishing());

        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.settle(1000);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The same path as WorkListJobsTest.list, written out: pager adapter, page 1, its
        // recycler_view.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount()); // "mine": the one zhangsan reported
        java.util.List<String> row = AppHost.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("BX0002", "开发区球机(图像模糊)", "未结案", "报修待审核", "张三")));
        list.getChildAt(0).findViewById(R.id.btn_item_detail).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(33, web.getIntExtra(WebActivity.TYPEKEY, -1));
        // The event id reaches WebActivity through the static field, not the intent.
        assertEquals("EV2", Constants.WORK_EVENTID);
        // back to the home tab: the work page hands back its broadcast receiver while this app still runs
        main.findViewById(R.id.tv_tab_home).performClick();
        AppHost.settle(300);
    }

    /** By name, with the searches kept (newest first, once each) until deleted or cleared. */
    @Test
    public void pickTheFaultyDeviceBySearch() throws Exception {
        RepairActivity repair = toRepair();
        tap(repair.findViewById(R.id.tv_repair_device));
        Activity select = AppHost.next(repair);
        AppHost.settle(1000);
        // The first tap opens the search field; each tap inside the loop then searches the word
        // just typed.
        tap(select.findViewById(R.id.tv_repair_search));
        EditText words = select.findViewById(R.id.et_repair_search);
        for (String word : new String[]{"摄像", "不存在", "球机"}) {
            words.setText(word);
            tap(select.findViewById(R.id.tv_repair_search));
            AppHost.settle(1000);
        }
        ListView found = select.findViewById(R.id.lv_repair_devices);
        // After three searches the panel shows the last word, the search label and the single
        // device matching 球机.
        assertEquals(Arrays.asList("球机", "搜索", "开发区球机"), AppHost.texts(select.findViewById(R.id.fl_repair_select_device)));
        found.performItemClick(found.getChildAt(0), 0, 0);
        returnResult(select, repair);
        assertEquals("开发区球机", ((TextView) repair.findViewById(R.id.tv_repair_device)).getText().toString());

        tap(repair.findViewById(R.id.tv_repair_device));
        select = AppHost.next(repair);
        AppHost.settle(1000);
        tap(select.findViewById(R.id.tv_repair_search));
        ListView history = select.findViewById(R.id.lv_repair_history);
        // The history lists each word once, newest first.
        assertEquals(Arrays.asList("球机", "不存在", "摄像"), AppHost.texts(history));
        // Long-pressing row 1 deletes 不存在; the later click on row 1 then reaches 摄像, whose search
        // finds only 人民路口摄像机.
        history.getOnItemLongClickListener().onItemLongClick(history, history.getChildAt(1), 1, 1);
        history.performItemClick(history.getChildAt(1), 1, 1);
        AppHost.settle(1000);
        assertEquals(Arrays.asList("人民路口摄像机"), AppHost.texts(select.findViewById(R.id.lv_repair_devices)));
        tap(select.findViewById(R.id.iv_back));
        tap(select.findViewById(R.id.tv_repair_search));
        history = select.findViewById(R.id.lv_repair_history);
        // Searching 摄像 again moved it to the top instead of adding a second entry.
        assertEquals(Arrays.asList("摄像", "球机"), AppHost.texts(history));
        tap(select.findViewById(R.id.tv_repair_history_clear));
        assertEquals(Arrays.asList(), AppHost.texts(history));
    }

    /** The area tree's fourth row (开发区球机) and the first fault of the list, reported without files. */
    private static void reportTheFirstFaultOfD3(RepairActivity repair) throws Exception {
        tap(repair.findViewById(R.id.tv_repair_device));
        Activity select = AppHost.next(repair);
        AppHost.settle(1000);
        // With the tree as first shown, row 3 is 开发区球机, stored as D3.
        tap(row(select.findViewById(R.id.rv_repair_area_tree), 3));
        returnResult(select, repair);
        tap(repair.findViewById(R.id.tv_repair_project));
        AppHost.settle(1000);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_abnormal_project);
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(repair.findViewById(R.id.btn_repair_submit));
        AppHost.settle(1000);
    }

    /** From the app's start, logged in, to the repair screen by the home page's entry. */
    private static RepairActivity toRepair() throws Exception {
        return toRepair(AppHost.loginToMain("雪亮工程", "zhangsan", "Zs@123456"));
    }

    /**
     * Waits for the home page to load before looking for the entry, which may still sit only in
     * the list header.
     */
    private static RepairActivity toRepair(Activity main) throws Exception {
        AppHost.settle(1500);
        tap(repairEntry(main));
        RepairActivity repair = (RepairActivity) AppHost.next(main);
        AppHost.settle(1000);
        return repair;
    }

    /**
     * Returns null when no toast was shown. When the shadow reports no text, which happens for a
     * toast built with its own view, the texts of that view are joined. The latest toast persists,
     * so each assertion relies on a new message replacing the last.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : String.join("", AppHost.texts(toast.getView()));
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        // The picker or camera must have finished itself before its result is read.
        assertTrue(from.isFinishing());
        // The pending request is taken from the caller's shadow so receiveResult can match its
        // request code; this also removes it from the queue.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Idling runs whatever handling of the result was posted, before the next check.
        ShadowLooper.idleMainLooper();
    }

    /** The row at the position of the list, laid out as shown. */
    static View row(RecyclerView list, int position) {
        // Measuring at 1080 wide and up to 1920 tall, then laying out, creates holders for visible
        // positions. findViewHolderForAdapterPosition gives null for a position not laid out,
        // which throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home page's repair entry: in the header, which joins the list once the to-do list has answered. */
    private static View repairEntry(Activity main) throws Exception {
        // Found on the activity once the header is attached; otherwise the HomeFragment's private
        // headerView field is read by reflection. Returns null if neither has it.
        View entry = main.findViewById(R.id.rl_repair);
        if (entry == null) {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    java.lang.reflect.Field header = HomeFragment.class.getDeclaredField("headerView");
                    header.setAccessible(true);
                    entry = ((View) header.get(f)).findViewById(R.id.rl_repair);
                }
            }
        }
        return entry;
    }

    /** A tap, a moment after the last one (the screens ignore taps that come too fast). */
    static void tap(View view) {
        // Advancing the looper clock 600 ms opens a gap the fast-tap guard accepts; the idle after
        // the click runs what the click posted.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
