/*
 * Checks the ping screen opened from the tree's operation menu for a camera. The screen pings the
 * camera's address at once, rejects an out-of-range IP, and gets timeouts from an address that
 * does not answer. A name search fills a result list, and the address of the picked result is then
 * pinged. Replies are added on background work, so each ping is judged done only once the finished
 * text appears.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.ui.main.fragment.EquipmentTreeJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;

/** Pinging a device: its address answers while the device is online, else the requests time out. */
@RunWith(RobolectricTestRunner.class)
public class PingJobsTest {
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
    public void anOnlineDeviceAnswersAnOfflineOneTimesOut() throws Exception {
        Activity ping = EquipmentTreeJobsTest.deviceOperation(EquipmentTreeJobsTest.openEquipmentTab(), "人民路", "人民路口摄像机", "Ping");
        View root = ping.getWindow().getDecorView();
        Screens.waitForText(root, "人民路口摄像机");
        // Waiting for the finished text makes sure every reply line is in before they are counted.
        Screens.waitForText(root, "ping已完成");
        LinearLayout replies = ping.findViewById(R.id.ll_ping_result);
        // Ten reply lines are expected, and the last one is checked for the reply format of the
        // camera's loopback address.
        assertEquals(10, replies.getChildCount());
        assertEquals("来自 127.0.0.1 的回复: 字节=32 时间<1ms TTL=64", ((TextView) replies.getChildAt(9)).getText().toString());

        EditText ip = ping.findViewById(R.id.et_ping_ip);
        // 256 is outside an octet's range, so no ping starts and the invalid-IP toast shows.
        ip.setText("127.0.0.256");
        ping.findViewById(R.id.iv_ping).performClick();
        assertEquals("IP不合法", Screens.toast());

        ip.setText("127.0.0.3");
        ping.findViewById(R.id.iv_ping).performClick();
        Screens.waitForText(root, "请求超时。");
        // Checked after the first timeout line, while the header still names the target.
        assertEquals("正在ping  127.0.0.3", ((TextView) ping.findViewById(R.id.tv_online_ping)).getText().toString());
        Screens.waitForText(root, "ping已完成");

        // a device found by its name, and pinged at its address
        ip.setText("交换机");
        // The search action takes the text as a device name and fills the result list instead of
        // pinging.
        ip.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView found = ping.findViewById(R.id.review_device);
        Screens.row(Screens.waitForText(found, "127.0.0.2")).performClick();
        Screens.waitForText(root, "来自 127.0.0.2 的回复: 字节=32 时间<1ms TTL=64");
        assertEquals("人民路交换机", ((TextView) ping.findViewById(R.id.tv_device_name)).getText().toString());
    }
}
