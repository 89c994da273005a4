/*
 * Checks the device change screen end to end. The screen is opened through the detail page that
 * the H5 work page brings up for code XL0001. The test edits the name and IP, picks area, factory,
 * type, model, units, people and place through child screens and dialogs, and saves. A save must
 * finish the screen, store exactly one topoChanges row for the code with the new ids and values,
 * leave the device row unchanged, and post DEVICE_CHANGE_RESULT on RxBus. A second test checks
 * that a short IP blocks the save and that cancel closes the screen with no row kept. Each child's
 * result is handed back by hand through back().
 */
package com.sylafen.xzyj.ui.change;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.event.EventCode;
import com.sylafen.xzyj.ui.main.activity.ScanResultActivity;
import com.sylafen.xzyj.util.PccGo2MapUtil;
import com.sylafen.xzyj.widget.IPAddressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import platform.PlatformServer;

import static com.sylafen.xzyj.ui.change.ChangeHost.back;
import static com.sylafen.xzyj.ui.change.ChangeHost.pick;
import static com.sylafen.xzyj.ui.change.ChangeHost.rows;
import static com.sylafen.xzyj.ui.change.ChangeHost.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing a device from its detail page: the picks, save for approval, cancel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChangeJobsTest {
    private PlatformServer server;
    /**
     * Held so that the teardown can pause, stop and destroy the detail page.
     */
    private ActivityController<ScanResultActivity> scan;
    /**
     * Kept because the place step needs this activity's LocationManager to simulate a fix.
     */
    private Activity main;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        // Null when a test fails before openChange builds the page.
        if (scan != null) {
            scan.pause().stop().destroy();
        }
        server.stop();
    }

    /** The device's detail (as the H5 work page opens it by its code), then its edit button: the change screen. */
    private Activity openChange(String code) throws Exception {
        main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        scan = ChangeHost.deviceFromWorkPage(main, code);
        // The failure message carries the screen, so a missing name shows what was open instead.
        assertTrue(AppHost.screen(scan.get()), AppHost.texts(scan.get().getWindow().getDecorView()).contains("人民路口摄像机"));
        scan.get().findViewById(R.id.iv_edit).performClick();
        Activity change = AppHost.next(scan.get());
        assertEquals(DeviceChangeActivity.class, change.getClass());
        AppHost.settle(800);
        return change;
    }

    /**
     * Opens the child list screen behind a row, taps the row showing the item and hands the result
     * back; every row using it lists on area_listview.
     */
    private Activity pickOther(Activity change, int row, String item) throws Exception {
        change.findViewById(row).performClick();
        Activity other = AppHost.next(change);
        AppHost.settle(800);
        tapRow((ListView) other.findViewById(R.id.area_listview), item);
        back(change, other);
        return other;
    }

    @Test
    public void changingADeviceKeepsTheChangeForApproval() throws Exception {
        List<Integer> events = new ArrayList<>();
        // Subscribed before the screen opens so the event posted by the save is caught; disposed
        // at the end.
        Disposable d = RxBus.getDefault().toFlowable(CommonEvent.class).subscribe(e -> events.add(e.getCode()));
        Activity change = openChange("XL0001");
        List<String> shown = AppHost.texts(change.getWindow().getDecorView());
        // The current values of XL0001 as the store holds them, before any edit.
        for (String s : new String[]{"人民路", "海康威视", "摄像机", "DS-2CD3T46", "运维中心", "公安局科信科", "城关镇政府", "张三", "赵主任", "39.908", "116.397"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The IP view is read through its own getText, not through the text list.
        assertEquals("127.0.0.1", ((IPAddressView) change.findViewById(R.id.et_ip_device)).getText());

        ((EditText) change.findViewById(R.id.et_device_name)).setText("人民路口枪机");
        ((IPAddressView) change.findViewById(R.id.et_ip_device)).setText("10.0.0.8");
        // the area
        change.findViewById(R.id.rl_device_area).performClick();
        Activity area = AppHost.next(change);
        AppHost.settle(800);
        // The area screen lists on lv_device_area, not area_listview, so it is handled here rather
        // than by pickOther.
        tapRow((ListView) area.findViewById(R.id.lv_device_area), "开发区");
        back(change, area);
        // the model of the type it has, the units and people
        pickOther(change, R.id.rl_device_model, "DS-2DE7423");
        pickOther(change, R.id.rl_manage_un, "公安局科信科");
        pickOther(change, R.id.rl_own_unit, "城关镇政府");
        pickOther(change, R.id.rl_main_respon, "admin");
        pickOther(change, R.id.rl_own_respon, "王科长");
        // the factory from its dialog resets type and model
        change.findViewById(R.id.rl_device_cs).performClick();
        AppHost.settle(800);
        pick("华为");
        // The factory pick resets type and model, so both are chosen again for the new factory.
        pickOther(change, R.id.rl_device_type, "交换机");
        pickOther(change, R.id.rl_device_model, "S1720-28GWR");
        // the place: the map opens where the phone is, is dragged, then its sure button (the address is looked up for the point)
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.42);
        here.setTime(System.currentTimeMillis());
        // The fix is set before the map opens, so the map starts at this point.
        org.robolectric.Shadows.shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppHost.settle(300);
        change.findViewById(R.id.rl_device_location).performClick();
        Activity map = AppHost.next(change);
        MapView view = map.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // A down, a move by 60 and 80 pixels, then an up, all within 100 ms, make one drag of the
        // map.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 180, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 180, 0));
        // The camera's target after the drag is the point that the sure button hands back.
        LatLng picked = view.getMap().getCameraPosition().target;
        // gaoDeToBaidu takes longitude then latitude; the asserts below read bd[0] as longitude
        // and bd[1] as latitude.
        double[] bd = PccGo2MapUtil.gaoDeToBaidu(picked.longitude, picked.latitude);
        map.findViewById(R.id.info_title_right).performClick();
        AppHost.settle(300);
        back(change, map);

        shown = AppHost.texts(change.getWindow().getDecorView());
        // The doubles are joined with "", so the screen must show the same digits that Java's
        // double-to-string gives.
        for (String s : new String[]{"开发区", "华为", "交换机", "S1720-28GWR", "admin", "王科长", "" + bd[1], "" + bd[0]}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        change.findViewById(R.id.bt_save).performClick();
        AppHost.settle(1000);

        assertTrue(change.isFinishing());
        List<JsonObject> kept = rows(server, "topoChanges", "deviceCode", "XL0001");
        assertEquals(1, kept.size());
        assertEquals("admin", kept.get(0).get("uid").getAsString());
        JsonObject c = kept.get(0).getAsJsonObject("change");
        assertEquals("人民路口枪机", c.get("deviceName").getAsString());
        assertEquals("10.0.0.8", c.get("ip").getAsString());
        // The change carries store ids for the picked names, not the names.
        assertEquals("A3", c.get("areaId").getAsString());
        assertEquals("F2", c.get("facId").getAsString());
        assertEquals("T2", c.get("typeId").getAsString());
        assertEquals("M3", c.get("modelId").getAsString());
        assertEquals("admin", c.get("personLiableId").getAsString());
        assertEquals("OP1", c.get("deviceOwner").getAsString());
        assertEquals("" + bd[1], c.get("latitude").getAsString());
        assertEquals("" + bd[0], c.get("longitude").getAsString());
        // the device itself waits for approval
        assertEquals("人民路口摄像机", rows(server, "devices", "id", "D1").get(0).get("name").getAsString());
        assertTrue(events.contains(EventCode.DEVICE_CHANGE_RESULT));
        d.dispose();
    }

    @Test
    public void cancelAndAWrongIpKeepNothing() throws Exception {
        Activity change = openChange("XL0001");
        ((IPAddressView) change.findViewById(R.id.et_ip_device)).setText("10.0.0");
        change.findViewById(R.id.bt_save).performClick();
        AppHost.settle(500);
        // A refused save leaves the screen open.
        assertTrue(!change.isFinishing());
        change.findViewById(R.id.bt_cacle).performClick();
        assertTrue(change.isFinishing());
        // Neither the refused save nor the cancel kept a row.
        assertEquals(0, rows(server, "topoChanges", "deviceCode", "XL0001").size());
    }
}
