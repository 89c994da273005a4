package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business link of a device, opened as the device detail opens it (by device id). */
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

    private Activity open(String deviceId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessLinkActivity.class);
        intent.putExtra(Constants.DEVICE_CODE, deviceId);
        intent.putExtra(Constants.IDORCODE, 1);
        Activity link = AppHost.start(intent);
        AppHost.settle(800);
        return link;
    }

    @Test
    public void theLinkFromTheDeviceUpToTheTopOpensEachDevice() throws Exception {
        AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        Activity link = open("D1");
        assertEquals("[人民路口摄像机\n摄像机  127.0.0.1, ↓, 人民路交换机\n交换机  127.0.0.2]",
                AppHost.texts(link.findViewById(R.id.ll_bus_link)).toString());
        assertEquals(View.GONE, link.findViewById(R.id.tv_bus_empty).getVisibility());
        ChangeHost.tap(link.findViewById(R.id.ll_bus_link), "人民路交换机\n交换机  127.0.0.2");
        Intent survey = shadowOf(link).getNextStartedActivity();
        assertEquals(EquipmentSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("D2", survey.getStringExtra(Constants.DEVICEID));

        Activity unknown = open("D9");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_bus_empty).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) unknown.findViewById(R.id.ll_bus_link)).getChildCount());
    }
}
