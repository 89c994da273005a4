/*
 * Covers the device screens reached from the equipment tree and from the home add button. The
 * first two tests open a device's survey from the tree's long-tap menu and check its state,
 * capabilities, values and open fault. They send a state refresh, then open the data screen, edit
 * it and check the saved values on the reshown detail. The third enters a code through the scan
 * screen's typed-code page, fills the add form and picks a branch, then checks both the platform's
 * devices table and the tree. openSurvey and toast are shared with the other tests of this
 * package.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import platform.StoreView;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device from the tree: its survey, its data, and its data edited and saved; a new device added by its code. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Long-tapping a device in the tree offers its operations; the first opens its survey. */
    static Activity openSurvey(String area, String device) throws Exception {
        // Each call opens the equipment tab afresh through EquipmentTreeJobsTest, then chooses the
        // 设备概况 operation on the given area and device.
        return EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), area, device, "设备概况");
    }

    /**
     * Lays the list out at 1080 by 2000 pixels before reading its texts, so only rows within that
     * height are seen.
     */
    private static List<String> shown(Activity a, int listId) {
        ViewGroup list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return AppHost.texts(list);
    }

    /** The text of the latest toast, after the main thread has shown it. */
    static String toast() throws InterruptedException {
        // The short wait lets a toast posted after a platform reply reach the main thread before
        // it is read. When no toast has been shown, the method returns null.
        AppHost.settle(100);
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view has no plain text, so the texts inside its view are
        // joined instead.
        return text != null ? text : String.join("", AppHost.texts(t.getView()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void surveyShowsStateCapabilitiesAndValuesAndHandsOnCommands() throws Exception {
        Activity survey = openSurvey("人民路", "人民路口摄像机");
        assertEquals(EquipmentSurveyActivity.class, survey.getClass());
        assertEquals("人民路口摄像机", text(survey, R.id.tv_name));
        assertEquals("摄像机", text(survey, R.id.tv_type));
        assertEquals("在线", text(survey, R.id.tv_status));
        // The list is laid out and read twice: once for the failure message and once for the check
        // itself.
        assertTrue(shown(survey, R.id.recycler_capability).toString(),
                shown(survey, R.id.recycler_capability).containsAll(List.of("温度告警", "电压告警")));
        assertTrue(shown(survey, R.id.recycler_status).containsAll(List.of("箱内温度", "32")));
        assertEquals("2024-05-06 09:30:00", text(survey, R.id.tv_status_time));
        // its open fault, from the platform's abnormal list
        assertEquals(View.GONE, survey.findViewById(R.id.ll_no_warn).getVisibility());
        assertTrue(String.join("", shown(survey, R.id.recycler_warn)).contains("视频丢失"));

        // the state refresh is handed on to the device
        survey.findViewById(R.id.img_status_refresh).performClick();
        AppHost.settle(500);
        // The refresh reply is read from the latest dialog's texts, and that dialog is dismissed
        // before the next tap.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已下发状态刷新！"));
        ShadowDialog.getLatestDialog().dismiss();

        // on to the device's data
        survey.findViewById(R.id.rl_device_data).performClick();
        Activity detail = AppHost.next(survey);
        assertEquals(DeviceDetailActivity.class, detail.getClass());
        // The survey passes the device id D1 on to the data screen under Constants.DEVICEID.
        assertEquals("D1", detail.getIntent().getStringExtra(com.sylafen.xzyj.app.Constants.DEVICEID));
    }

    @Test
    public void detailShowsTheDataAndTheEditIsCheckedSavedAndShown() throws Exception {
        Activity survey = openSurvey("人民路", "人民路交换机");
        survey.findViewById(R.id.rl_device_data).performClick();
        Activity detail = AppHost.next(survey);
        AppHost.settle(800);
        assertEquals("人民路交换机", text(detail, R.id.tv_device_name));
        assertEquals("交换机", text(detail, R.id.tv_device_type));
        assertEquals("人民路", text(detail, R.id.tv_device_project));

        detail.findViewById(R.id.iv_edit).performClick();
        Activity edit = AppHost.next(detail);
        AppHost.settle(800);
        assertEquals(DeviceEditActivity.class, edit.getClass());
        assertEquals("人民路交换机", text(edit, R.id.et_device_name));

        // the device's MAC is kept as it is, and a private IP needs the rest of the private network
        assertEquals("AA:BB:CC:00:00:02", text(edit, R.id.et_device_mac));
        assertFalse(edit.findViewById(R.id.et_device_mac).isEnabled());
        ((EditText) edit.findViewById(R.id.et_ip_device)).setText("10.1.1.2");
        edit.findViewById(R.id.bt_save).performClick();
        // With only the IP set to a private address, the first complaint is the missing mask.
        // Mask, gateway and service IP are all filled before saving again.
        assertEquals("请填写专网掩码", toast());
        ((EditText) edit.findViewById(R.id.et_device_mask)).setText("255.255.255.0");
        ((EditText) edit.findViewById(R.id.et_device_gateway)).setText("10.1.1.1");
        ((EditText) edit.findViewById(R.id.et_device_service_ip)).setText("10.1.1.100");
        ((EditText) edit.findViewById(R.id.et_device_name)).setText("人民路核心交换机");
        ((EditText) edit.findViewById(R.id.et_remarks)).setText("机柜二层");
        edit.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        assertEquals("保存成功", toast());
        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());

        // the detail screen, shown again, reads the saved data
        new android.app.Instrumentation().callActivityOnResume(detail);
        AppHost.settle(800);
        assertEquals("人民路核心交换机", text(detail, R.id.tv_device_name));
        assertEquals("10.1.1.2", text(detail, R.id.tv_device_ip));
        assertEquals("AA:BB:CC:00:00:02", text(detail, R.id.tv_device_mac));
        assertEquals("机柜二层", text(detail, R.id.tv_remarks));
        assertEquals("admin", text(detail, R.id.tv_change_man));
    }

    @Test
    public void aNewDevicesTypedCodeOpensItsFormAndTheSavedDeviceIsInTheChosenBranch() throws Exception {
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.rl_home_add).performClick();
        // Starting the scan screen for a result also records a plain started intent. Popping both
        // keeps the two queues in step, so the plain queue does not hand out the scan screen
        // later. The typed-code page below is handled the same way.
        org.robolectric.shadows.ShadowActivity.IntentForResult forScan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        Activity scan = AppHost.start(forScan.intent);
        scan.findViewById(R.id.tv_input_code).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forInput = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).getNextStartedActivity();
        Activity input = AppHost.start(forInput.intent);
        ((EditText) input.findViewById(R.id.et_code)).setText("XL9001");
        input.findViewById(R.id.tv_commit).performClick();
        // Results travel back innermost first: the typed code to the scan screen, then the scan
        // result to the main screen, which then starts the add form.
        shadowOf(scan).receiveResult(forInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        shadowOf(main).receiveResult(forScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Activity add = AppHost.next(main);
        AppHost.settle(800);

        // the platform's data of the code: its MAC, no name yet
        assertEquals("添加设备", text(add, R.id.tv_title));
        assertEquals("未知点位", text(add, R.id.et_device_name));
        assertEquals("AA:BB:CC:00:90:01", text(add, R.id.et_device_mac));
        ((EditText) add.findViewById(R.id.et_device_name)).setText("文化广场摄像机");
        add.findViewById(R.id.rl_device_project).performClick();
        Activity branches = AppHost.next(add);
        AppHost.settle(800);
        // The branch tree row holding 开发区 is found by its text, and that row's own select checkbox
        // is ticked.
        Screens.row(Screens.waitForText(branches.getWindow().getDecorView(), "开发区"))
                .findViewById(R.id.cb_branch_tree_select).performClick();
        branches.findViewById(R.id.btn_branch_commit).performClick();
        EquipTreeSearchJobsTest.returnResult(add, branches);
        add.findViewById(R.id.bt_save).performClick();
        AppHost.settle(800);
        assertEquals("保存成功", toast());

        // a device of the project now, in the branch; the equipment tab opens and shows it there
        com.google.gson.JsonObject device = null;
        // The platform's devices table is scanned for code XL9001, and the last match wins. If
        // none matches, device stays null and the next check throws.
        for (com.google.gson.JsonElement e : StoreView.table(server, "devices")) {
            if ("XL9001".equals(e.getAsJsonObject().get("code").getAsString())) {
                device = e.getAsJsonObject();
            }
        }
        assertEquals("文化广场摄像机", device.get("name").getAsString());
        // A3 is the id of the 开发区 branch picked above, so the device was stored under the chosen
        // branch.
        assertEquals("A3", device.get("areaId").getAsString());
        // After saving, the add form starts the tree screen, which is taken as the next activity.
        Activity tree = AppHost.next(add);
        AppHost.settle(800);
        EquipmentTreeJobsTest.tap(tree, "开发区");
        // Tapping 开发区 expands it below its sibling 城关镇, showing its existing device followed by
        // the new one.
        assertEquals(List.of("城关镇", "开发区", "开发区球机", "文化广场摄像机"), EquipmentTreeJobsTest.rows(tree));
    }
}
