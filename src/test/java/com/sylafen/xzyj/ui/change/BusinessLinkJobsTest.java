/*
 * Checks the business-link screen of a device under Robolectric against a local platform server,
 * reaching it from the device detail and from a work item's equipment button. A server is started
 * before each test and stopped after it. The first test reads the chain from the device up, taps
 * the upper device and checks that its survey screen is asked for. The second test points a work
 * item at a device code that the store lacks, then checks that the empty view shows and that no
 * rows are built.
 */
package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.activity.WebJobsTest;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business link of a device, from its detail and from a work item. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLinkJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    @Test
    public void theLinkFromTheDeviceUpToTheTopOpensEachDevice() throws Exception {
        Activity detail = ChangeHost.deviceDetail("人民路", "人民路口摄像机");
        detail.findViewById(R.id.ll_business_chain).performClick();
        Activity link = AppHost.next(detail);
        // The chain loads after the screen opens, so the test waits before it reads the rows.
        AppHost.settle(800);
        // Rows run from the device up: the device with its type and IP, an arrow row, then its
        // parent.
        assertEquals("[人民路口摄像机\n摄像机  127.0.0.1, ↓, 人民路交换机\n交换机  127.0.0.2]",
                AppHost.texts(link.findViewById(R.id.ll_bus_link)).toString());
        assertEquals(View.GONE, link.findViewById(R.id.tv_bus_empty).getVisibility());
        ChangeHost.tap(link.findViewById(R.id.ll_bus_link), "人民路交换机\n交换机  127.0.0.2");
        // Reads the intent that the tap asked for without starting that screen; the survey gets
        // the parent's id, D2.
        Intent survey = shadowOf(link).getNextStartedActivity();
        assertEquals(EquipmentSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("D2", survey.getStringExtra(Constants.DEVICEID));
    }

    @Test
    public void aWorkItemWhoseDeviceIsGoneHasNoLink() throws Exception {
        // Edits the server's store row for exception E1 before login, so the work list served
        // afterwards carries a device code with no device.
        ChangeHost.rows(server, "abnormals", "id", "E1").get(0).addProperty("deviceId", "D9");
        Activity main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.btn_un_handled).performClick();
        AppHost.settle(800);
        WebJobsTest.list(main).getChildAt(0).findViewById(R.id.btn_item_equip).performClick();
        Activity unknown = AppHost.next(main);
        // The code reaches the screen as the DEVICE_CODE extra, not as a device id.
        assertEquals("D9", unknown.getIntent().getStringExtra(Constants.DEVICE_CODE));
        AppHost.settle(800);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_bus_empty).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) unknown.findViewById(R.id.ll_bus_link)).getChildCount());
    }
}
