/*
 * Converts coordinates between the two systems named in the class comment and starts driving
 * navigation in one of three map apps, each identified by its package name. Call the isXInstalled
 * checks first: start pins the intent to that package, so if the app is absent, startActivity
 * fails with ActivityNotFoundException. The open methods only build a scheme URI with an encoded
 * destination name, and use a default label when the name is blank.
 */
package com.sylafen.xzyj.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.sylafen.xzyj.app.MyApplication;

/**
 * 坐标转换（高德 GCJ-02 / 百度 BD-09）和调起第三方地图导航
 */
public class PccGo2MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标转高德坐标
     *
     * @return [高德经度, 高德纬度]
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * 高德坐标转百度坐标
     *
     * @return [百度经度, 百度纬度]
     */
    public static double[] gaoDeToBaidu(double gdLon, double gdLat) {
        // Mirror of bdToGaoDe: the same radius and angle corrections are added instead of
        // subtracted, and the offsets are added back after the rotation.
        double x = gdLon;
        double y = gdLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is turned
            // into false.
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图驾车导航，坐标为高德坐标
     */
    public static void openGaoDeNavi(double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(appName())
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(nameOf(dname)) + "&dev=0&t=0";
        start(uri, PN_GAODE_MAP);
    }

    /**
     * 百度地图驾车导航，坐标为百度坐标
     */
    public static void openBaiDuMap(double dlat, double dlon, String dname) {
        // coord_type=bd09ll tells the app the point is already converted. Pass values from
        // gaoDeToBaidu, swapping its [lon, lat] result into dlat and dlon.
        String uri = "baidumap://map/direction?destination=latlng:" + dlat + "," + dlon
                + "|name:" + Uri.encode(nameOf(dname)) + "&coord_type=bd09ll&mode=driving&src="
                + Uri.encode(MyApplication.getContext().getPackageName());
        start(uri, PN_BAIDU_MAP);
    }

    /**
     * 腾讯地图驾车导航，坐标为高德（国测局）坐标
     */
    public static void openTencentNavi(double dlat, double dlon, String dname) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode("我的位置") + "&fromcoord=CurrentLocation"
                + "&to=" + Uri.encode(nameOf(dname)) + "&tocoord=" + dlat + "," + dlon
                + "&referer=" + Uri.encode(appName());
        start(uri, PN_TENCENT_MAP);
    }

    private static void start(String uri, String packageName) {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets startActivity work even when the context from MyApplication.getContext()
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String nameOf(String dname) {
        return TextUtils.isEmpty(dname) ? "终点" : dname;
    }

    /**
     * The app's visible label, used as the source and referer parameters.
     */
    private static String appName() {
        Context context = MyApplication.getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
