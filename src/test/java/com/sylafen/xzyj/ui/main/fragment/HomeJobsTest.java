/*
 * Checks the home page of a logged-in user. It reads the camera and repair statistics, the to-do
 * list and the event pager. It checks that a store change shows after a pull to refresh, that each
 * entry starts its activity, and that a device code, scanned or typed, leads to the right device
 * screen. The screens the home page starts are read from Robolectric's started-activity queue:
 * opened takes the next plain start, and scan follows a chain of for-result starts. Because those
 * starts are never delivered by themselves, scan hands each result back by hand. Each test runs
 * against its own platform, started before and stopped after it.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.ScanCodeBackBean;
import com.sylafen.xzyj.ui.equipment.activity.DeviceAbnormalActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceEditActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;
import com.sylafen.xzyj.ui.equipment.activity.MessageNotifyActivity;
import com.sylafen.xzyj.ui.main.activity.HomeTodoSearchResultActivity;
import com.sylafen.xzyj.ui.main.activity.InputCodeActivity;
import com.sylafen.xzyj.ui.main.activity.ScanActivity;
import com.sylafen.xzyj.ui.main.activity.StudyActivity;
import com.sylafen.xzyj.ui.main.activity.WebActivity;
import com.sylafen.xzyj.ui.main.activity.WorkLogActivity;
import com.sylafen.xzyj.ui.repair.activity.RepairActivity;
import com.sylafen.xzyj.widget.MyLoopViewPager;
import com.sylafen.xzyj.widget.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: counts, statistics and the event pager; its entries; scanning a device code. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Started fresh for each test; the refresh test adds a task straight to its store.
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

    private static Activity home() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        // The longer settle lets the home page's several requests fill in its statistics, list and
        // pager before anything is read.
        AppHost.settle(1500);
        return main;
    }

    private static Intent opened(Activity main) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call checks only what the
        // latest click started.
        AppHost.settle(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    @Test
    public void countsStatisticsAndEventsAreShownAndRefreshed() throws Exception {
        Activity main = home();
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        // cameras D1 (online) and D3 (offline), neither faulty
        assertTrue(shown.toString(), shown.contains("50%"));
        assertTrue(shown.contains("在  线:  1个"));
        assertTrue(shown.contains("总  数:  2个"));
        assertTrue(shown.contains("100%"));
        assertTrue(shown.contains("正  常:  2个"));
        // repairs T2 late, T3 in time
        assertTrue(shown.contains("及时处理:  1个"));
        assertTrue(shown.contains("1/3"));
        // The to-do count in the heading.
        assertTrue(shown.contains("警情处置 (3)"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Moves the list so the item at position 1 is laid out before its texts are read.
        list.scrollToPosition(1);
        AppHost.settle(100);
        shown = AppHost.texts(list);
        assertTrue(shown.toString(), shown.contains("人民路交换机 网络中断"));
        assertTrue(shown.contains("待派单"));
        // four events, three a page: two pages in the pager, the newest first
        MyLoopViewPager pager = main.findViewById(R.id.auto_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(shown.contains("城关镇供电异常"));
        assertTrue(shown.contains("人民路交换机故障"));

        // A fifth home task is put straight into the store under homeTasks, not through the app,
        // so only a refresh can show it.
        JsonObject task = new JsonObject();
        task.addProperty("id", "T4");
        task.addProperty("project", "雪亮工程");
        task.addProperty("deviceId", "D1");
        task.addProperty("taskDes", "人民路口摄像机 遮挡");
        task.addProperty("taskStatus", "1");
        task.addProperty("kind", "abnormal");
        task.addProperty("colorStyle", "4");
        task.addProperty("inTime", false);
        task.addProperty("date", "2024-05-06");
        server.store.getAsJsonArray("homeTasks").add(task);
        ((PullToRefreshLayout) main.findViewById(R.id.refresh)).autoRefresh();
        AppHost.settle(1500);
        shown = AppHost.texts(main.getWindow().getDecorView());
        // The count rises from 3 to 4. In-time handling stays at 1 because the task has inTime
        // false, and the camera total stays 2 because D1 was already counted.
        assertTrue(shown.toString(), shown.contains("警情处置 (4)"));
        assertTrue(shown.contains("及时处理:  1个"));
        assertTrue(shown.contains("总  数:  2个"));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Activity main = home();
        main.findViewById(R.id.rl_home_message).performClick();
        assertEquals(MessageNotifyActivity.class.getName(), opened(main).getComponent().getClassName());
        main.findViewById(R.id.rl_work).performClick();
        assertEquals(WorkLogActivity.class.getName(), opened(main).getComponent().getClassName());
        main.findViewById(R.id.rl_study).performClick();
        assertEquals(StudyActivity.class.getName(), opened(main).getComponent().getClassName());
        main.findViewById(R.id.rl_repair).performClick();
        assertEquals(RepairActivity.class.getName(), opened(main).getComponent().getClassName());
        main.findViewById(R.id.iv_more_search).performClick();
        assertEquals(HomeTodoSearchResultActivity.class.getName(), opened(main).getComponent().getClassName());
        main.findViewById(R.id.tv_more_undo).performClick();
        // These entries open the same web activity, so the check is on the TYPEKEY extra rather
        // than on the class.
        assertEquals(46, opened(main).getIntExtra(WebActivity.TYPEKEY, -1));
        main.findViewById(R.id.tv_more_task_progress).performClick();
        assertEquals(44, opened(main).getIntExtra(WebActivity.TYPEKEY, -1));

        // a to-do of the list opens its page
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.scrollToPosition(1);
        AppHost.settle(100);
        // findViewHolderForAdapterPosition is null for a row that is not laid out, which is why
        // the list is scrolled and settled first.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_all).performClick();
        Intent web = opened(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(45, web.getIntExtra(WebActivity.TYPEKEY, -1));
        // Only the ending of the constant is checked: it must carry id T1.
        assertTrue(Constants.UNDO_TASK_H5.endsWith("&id=T1"));
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix and copies it, pixel by pixel, into a bitmap
        // the scanner view can decode.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** Taps scan on the home page, lets the scan screen read (or the person type) the code, and returns what opens. */
    private static Activity scan(Activity main, String code, boolean typed) throws Exception {
        main.findViewById(R.id.rl_home_add).performClick();
        // Scanning is started for a result, so the intent is taken from the for-result queue.
        ShadowActivity.IntentForResult forScan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), forScan.intent.getComponent().getClassName());
        // Takes the same start out of the plain started-activity queue too, so a later lookup
        // there does not find it.
        shadowOf(main).getNextStartedActivity();
        Activity scan = AppHost.start(forScan.intent);
        if (typed) {
            scan.findViewById(R.id.tv_input_code).performClick();
            ShadowActivity.IntentForResult forInput = shadowOf(scan).getNextStartedActivityForResult();
            shadowOf(scan).getNextStartedActivity();
            Activity input = AppHost.start(forInput.intent);
            assertTrue(input instanceof InputCodeActivity);
            ((EditText) input.findViewById(R.id.et_code)).setText(code);
            input.findViewById(R.id.tv_commit).performClick();
            // Robolectric does not pass results between activities, so the input screen's result
            // code and intent go to the scan screen by hand.
            shadowOf(scan).receiveResult(forInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        } else {
            ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(qr(code));
        }
        // The scan screen must finish as soon as it has a code.
        assertTrue(scan.isFinishing());
        // The scan result goes back to the home page by hand; the screen the home page then starts
        // is returned.
        shadowOf(main).receiveResult(forScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        return AppHost.next(main);
    }

    @Test
    public void scannedOrTypedCodesOpenTheirDevice() throws Exception {
        Activity main = home();
        // A known code opens the survey screen for its device, D1.
        Activity survey = scan(main, "XL0001", false);
        assertTrue(AppHost.screen(survey), survey instanceof EquipmentSurveyActivity);
        assertEquals("D1", survey.getIntent().getStringExtra(Constants.DEVICEID));

        // A typed code leads to the add form, with the add flag set.
        Activity add = scan(main, "XL9001", true);
        assertTrue(add instanceof DeviceEditActivity);
        assertTrue(add.getIntent().getBooleanExtra(Constants.ISDEVICEADD, false));

        // An unknown code opens the abnormal screen with type 3, which shows the code it could not
        // find.
        Activity unknown = scan(main, "ZZ0404", false);
        assertTrue(unknown instanceof DeviceAbnormalActivity);
        assertEquals(3, ((ScanCodeBackBean) unknown.getIntent().getSerializableExtra(Constants.KEY_SCANCODEBACKBEAN)).getType());
        List<String> shown = AppHost.texts(unknown.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("未找到该二维码对应的设备"));
        assertTrue(shown.contains("设备编号：ZZ0404"));
    }
}
