/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch), a client of AMap's
 * geocoding web service, which cannot be reached here. There is no map data, so a reverse-geocoding query
 * is answered with the query's point written out in words; the listener is called on the main thread with
 * AMapException.CODE_AMAP_SUCCESS, as AMap does.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        if (target == null) {
            return;
        }
        LatLonPoint point = query.getPoint();
        final RegeocodeAddress address = new RegeocodeAddress(String.format(Locale.CHINA, "北纬%.6f度 东经%.6f度",
                point.getLatitude(), point.getLongitude()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
