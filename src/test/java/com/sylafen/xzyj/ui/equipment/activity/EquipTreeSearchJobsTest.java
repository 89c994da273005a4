/*
 * The first test types into the tree search screen and checks the empty state and the matches for
 * 人民路. It then picks the switch and checks that the main screen opens the tree down to it, with
 * its ports and counts, and that clearing the search restores the full tree. The second test logs
 * another account in over HTTP and renames a branch through the platform's form API. It then pulls
 * the tree down with synthetic touch events to see the new name. returnResult and post are also
 * used by other tests of this package.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the equipment tree by name, opening a result in the tree, clearing the search, pulling to refresh. */
@RunWith(RobolectricTestRunner.class)
public class EquipTreeSearchJobsTest {
    private PlatformServer server;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        server.stop();
    }

    /** Hands the result of a finished screen back to the screen that opened it. */
    public static void returnResult(Activity opener, Activity finished) {
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(opener).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Lays the results list out at 1080 by 3000 pixels and reads each child row's tree name, in
     * display order.
     */
    private static List<String> results(Activity search) {
        RecyclerView list = search.findViewById(R.id.rv_equip_tree_search_tree);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_tree_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchByNameListsMatchesAndOpensTheChosenOneInTheTree() throws Exception {
        Activity main = EquipmentTreeJobsTest.openEquipmentTab();
        main.findViewById(R.id.tv_device_search_name).performClick();
        Activity search = AppHost.next(main);
        assertEquals(EquipTreeSearchActivity.class, search.getClass());

        ((EditText) search.findViewById(R.id.et_equip_tree_search)).setText("无此设备");
        search.findViewById(R.id.tv_equip_tree_search).performClick();
        AppHost.settle(500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_equip_tree_search_empty).getVisibility());

        ((EditText) search.findViewById(R.id.et_equip_tree_search)).setText("人民路");
        search.findViewById(R.id.tv_equip_tree_search).performClick();
        AppHost.settle(500);
        assertEquals(List.of("人民路", "人民路口摄像机", "人民路交换机"), results(search));

        RecyclerView list = search.findViewById(R.id.rv_equip_tree_search_tree);
        // Child 2 is 人民路交换机, the third entry of the list checked just above.
        list.getChildAt(2).performClick();
        returnResult(main, search);
        AppHost.settle(800);

        // the way down to the device and its ports, opened, and the device's own counts
        assertEquals("人民路交换机", ((TextView) main.findViewById(R.id.tv_device_search_name)).getText().toString());
        assertEquals(List.of("城关镇", "人民路", "人民路交换机", "电源口1", "电源口2", "直连口1"), EquipmentTreeJobsTest.rows(main));
        assertEquals("设备 1", ((TextView) main.findViewById(R.id.tv_devices_count)).getText().toString());
        assertEquals("故障 1", ((TextView) main.findViewById(R.id.tv_devices_error)).getText().toString());

        // the delete button clears the words and brings the whole tree back
        main.findViewById(R.id.ib_device_search_delete).performClick();
        AppHost.settle(800);
        assertEquals("", ((TextView) main.findViewById(R.id.tv_device_search_name)).getText().toString());
        assertEquals(List.of("城关镇", "开发区"), EquipmentTreeJobsTest.rows(main));
        assertEquals("设备 3", ((TextView) main.findViewById(R.id.tv_devices_count)).getText().toString());
    }

    @Test
    public void pullingDownReloadsTheTreeFromThePlatform() throws Exception {
        Activity main = EquipmentTreeJobsTest.openEquipmentTab();
        EquipmentTreeJobsTest.tap(main, "城关镇");
        // another client renames a branch meanwhile
        String sid = post(server, "cmd=API_CALL_ASLP&aslp=aslp://com.actionsoft.apps.sylafen/login&params="
                + "{\"projectName\":\"雪亮工程\",\"account\":\"zhangsan\",\"password\":\"Zs@123456\"}")
                .replaceAll(".*\"sid\":\"([^\"]+)\".*", "$1");
        // Renames node A3 to 开发新区 with an empty parent id, without going through the app.
        post(server, "cmd=com.actionsoft.apps.sylafen.saveNode&id=A3&name=开发新区&pid=&sid=" + sid);
        View refresh = main.findViewById(R.id.prl_equip_refresh);
        long t = SystemClock.uptimeMillis();
        // A touch down at y 100, two moves down to 900 and an up, 150 ms in all, make the pull
        // gesture that makes the refresh layout reload the tree.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 900, 0));
        AppHost.settle(800);
        assertEquals(List.of("城关镇", "开发新区"), EquipmentTreeJobsTest.rows(main));
    }

    /** A form post to the platform, as another client would send it. */
    static String post(PlatformServer server, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://" + server.host() + ":" + server.port() + "/portal/r/jd").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // Each name=value pair is split on its first '=', and only the value is URL-encoded as
        // UTF-8, so JSON quotes, braces and Chinese text arrive intact. A value containing '&'
        // would be split apart, and a pair with no '=' is sent as its encoded text with no name.
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            body.append(body.length() > 0 ? "&" : "").append(pair, 0, eq + 1)
                    .append(java.net.URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
        }
        // The body is written as UTF-8 bytes, and the whole reply is read back as a UTF-8 string.
        // An HTTP error status throws from getInputStream.
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
