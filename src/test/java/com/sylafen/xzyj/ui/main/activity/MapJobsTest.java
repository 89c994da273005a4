/*
 * Tests for the device map, which is reached from an H5 work page. openMap logs in, opens the work
 * tab's unhandled list, opens the first item's web page, runs that page's CustomDialog plug-in
 * with a comma-separated message, and starts the activity the page asked for. In the message, the
 * leading 7 picks the map, followed by latitude, longitude, name and device id. assertPlaced turns
 * the given coordinates into AMap's with PccGo2MapUtil.bdToGaoDe, then checks the camera target
 * and the single marker. The second test removes a device's coordinates, so the map lists the
 * device's linked devices instead.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylafen.xzyj.AppHost;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.util.PccGo2MapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map of a device, opened from an H5 work page (its plug-in's action 7): the device or its linked devices placed. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private PlatformServer server;
    private Activity main;

    @Before
    public void startPlatform() throws Exception {
        server = AppHost.startPlatform();
    }

    @After
    public void stopPlatform() {
        // the main screen is closed with the test, as when the app is left: its event subscriptions end with it
        if (main != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
        server.stop();
    }

    /** Logged in, the first unhandled exception's H5 page asks for the map with the message. */
    private Activity openMap(String message) throws Exception {
        main = AppHost.loginToMain("雪亮工程", "admin", "Admin@123");
        main.findViewById(R.id.tv_tab_work).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.btn_un_handled).performClick();
        AppHost.settle(800);
        WebJobsTest.list(main).getChildAt(0).findViewById(R.id.btn_item_detail).performClick();
        // AppHost.start builds the activity from the intent the main screen just fired, here the
        // H5 page of the first unhandled exception.
        Activity web = AppHost.start(shadowOf(main).getNextStartedActivity());
        WebJobsTest.exec(web, "CustomDialog", message);
        // WebJobsTest.opened gives the intent that the plug-in call fired, and that intent starts
        // the map.
        Activity map = AppHost.start(WebJobsTest.opened(web));
        // the page has loaded (the host renders none): its load timeout must not fire into a later test
        WebJobsTest.appView(web).stopLoading();
        AppHost.settle(1000);
        return map;
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** Where the camera and every marker are, as latitude and longitude on AMap's map. */
    private static void assertPlaced(Activity activity, double bdLat, double bdLon) {
        // bdToGaoDe takes latitude and then longitude, and returns longitude at index 0 and
        // latitude at index 1, so the checks below read the indexes crosswise.
        double[] gd = PccGo2MapUtil.bdToGaoDe(bdLat, bdLon);
        LatLng center = map(activity).getCameraPosition().target;
        assertEquals(gd[1], center.latitude, 1e-9);
        assertEquals(gd[0], center.longitude, 1e-9);
        List<Marker> markers = map(activity).getMapScreenMarkers();
        // Exactly one marker must be on screen, and that holds also when the map lists linked
        // devices.
        assertEquals(1, markers.size());
        assertEquals(gd[1], markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(gd[0], markers.get(0).getPosition().longitude, 1e-9);
    }

    private static void touch(View view, float x, float y) {
        // A down event and an up event at the same point, 50 ms apart, so the map sees one tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static PopupWindow popup() {
        // The marker's info window and the navigation choices both come out as the application's
        // latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aDeviceWithCoordinatesIsMarkedItsMarkerNamesItAndANavigationAppIsOffered() throws Exception {
        Activity map = openMap("7,39.908,116.397,人民路口摄像机,D1");
        assertEquals("人民路口摄像机", ((TextView) map.findViewById(R.id.tv_markname)).getText().toString());
        assertEquals(View.GONE, map.findViewById(R.id.recycler_view).getVisibility());
        assertPlaced(map, 39.908, 116.397);

        MapView view = map.findViewById(R.id.map);
        // toScreenLocation converts the marker's position to screen pixels, so the touch lands on
        // the marker.
        float[] at = view.toScreenLocation(map(map).getMapScreenMarkers().get(0).getPosition());
        touch(view, at[0], at[1]);
        assertTrue(popup().isShowing());
        assertEquals("人民路口摄像机", ((TextView) popup().getContentView().findViewById(R.id.tv_markname)).getText().toString());

        map.findViewById(R.id.iv_navi).performClick();
        // Before any navigation app is installed, tapping navigate only shows this toast.
        assertEquals("请先下载导航软件", AppHost.lastToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = PccGo2MapUtil.PN_GAODE_MAP;
        // Only AMap's package is installed, so in the choices only the AMap entry is visible and
        // the Baidu and Tencent entries stay gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        map.findViewById(R.id.iv_navi).performClick();
        View choices = popup().getContentView();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), Arrays.asList(choices.findViewById(R.id.tv_gdmap).getVisibility(),
                choices.findViewById(R.id.tv_bdmap).getVisibility(), choices.findViewById(R.id.tv_txmap).getVisibility()));
        choices.findViewById(R.id.tv_gdmap).performClick();
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        double[] gd = PccGo2MapUtil.bdToGaoDe(39.908, 116.397);
        assertEquals(PccGo2MapUtil.PN_GAODE_MAP, navi.getPackage());
        // dlat holds the converted latitude, so the navigation app gets AMap coordinates rather
        // than the pair passed in the message.
        assertEquals(String.valueOf(gd[1]), navi.getData().getQueryParameter("dlat"));
        assertEquals("人民路口摄像机", navi.getData().getQueryParameter("dname"));
    }

    @Test
    public void aDeviceWithoutCoordinatesListsItsLinkedDevicesAndAChosenOneIsPlaced() throws Exception {
        // The device D2 loses its coordinates, so the map cannot place D2 itself.
        for (JsonElement e : server.store.getAsJsonArray("devices")) {
            JsonObject device = e.getAsJsonObject();
            if ("D2".equals(device.get("id").getAsString())) {
                device.remove("lng");
                device.remove("lat");
            }
        }
        // the switch feeds the ball camera too
        for (JsonElement e : server.store.getAsJsonArray("topology")) {
            // Adding this parent link gives D2's list a second entry.
            if ("XL0003".equals(e.getAsJsonObject().get("deviceCode").getAsString())) {
                e.getAsJsonObject().addProperty("parentCode", "XL0002");
            }
        }
        Activity map = openMap("7,,,人民路交换机,D2");
        assertTrue(AppHost.toasts().contains("当前设备无具体坐标，为您显示其他相关信息"));
        assertEquals(View.GONE, map.findViewById(R.id.rl_device_info).getVisibility());
        RecyclerView list = map.findViewById(R.id.recycler_view);
        // Two linked devices are listed, and the second row is the ball camera at 127.0.0.3.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = AuthSteps.row(list, 1, R.id.tv_name);
        assertEquals(Arrays.asList("开发区球机", "127.0.0.3"), Arrays.asList(((TextView) second).getText().toString(),
                ((TextView) AuthSteps.row(list, 1, R.id.tv_ip)).getText().toString()));
        // Before any row is chosen, the map already shows one marker at 39.908, 116.397.
        assertPlaced(map, 39.908, 116.397);

        second.performClick();
        AppHost.settle(100);
        // Tapping the second row moves the camera and the single marker to that device's
        // coordinates.
        assertPlaced(map, 39.920, 116.410);
    }
}
