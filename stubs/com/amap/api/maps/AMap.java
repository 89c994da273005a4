/*
 * Stand-in for AMap's AMap controller (com.amap.api.maps, the map renderer, which cannot run here).
 * It keeps the markers added, the camera position moved to and the listeners set, and calls them
 * as the map would: camera changes are reported after the move (as the real map does once it has
 * drawn), a tap on a marker or a touch on the map (from MapView, or from performMarkerClick /
 * performMapTouch) reaches the listeners. The device's own position comes from the LocationSource
 * set with setLocationSource, otherwise from the system LocationManager's last known position.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f);

    private OnMarkerClickListener onMarkerClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnCameraChangeListener onCameraChangeListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled = false;
    private Location myLocation;
    private LocationSource locationSource;
    private boolean resumed = true;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            onMyLocation(location);
        }
    };

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            Location location = lastKnownLocation();
            if (location != null) {
                onMyLocation(location);
            }
            if (myLocationEnabled && resumed && myLocationStyle.isContinuous()) {
                handler.postDelayed(this, Math.max(100, myLocationStyle.getInterval()));
            }
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
        uiSettings = new UiSettings(new Runnable() {
            @Override
            public void run() {
                AMap.this.mapView.invalidate();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.setOnChange(new Runnable() {
            @Override
            public void run() {
                mapView.invalidate();
            }
        });
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** 清除地图上的全部标记 */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    /**
     * Returns every marker added, whatever the camera shows; the AMap SDK returns only the markers
     * within the current screen area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** 移动地图，移动完成后（地图重画后）通知镜头变化 */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mapView.invalidate();
        final CameraPosition position = cameraPosition;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** 拖动地图时镜头连续变化，finished为true表示拖动结束 */
    void dragCamera(LatLng target, boolean finished) {
        if (target != null) {
            cameraPosition = new CameraPosition(target, cameraPosition.zoom);
            mapView.invalidate();
        }
        if (onCameraChangeListener != null) {
            if (finished) {
                onCameraChangeListener.onCameraChangeFinish(cameraPosition);
            } else {
                onCameraChangeListener.onCameraChange(cameraPosition);
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** 点击标记：监听者未处理时地图移到标记处 */
    public boolean performMarkerClick(Marker marker) {
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        }
        return handled;
    }

    /** 触摸地图 */
    public void performMapTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style == null ? new MyLocationStyle() : style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** 设置定位来源；已开启定位时改用新的来源 */
    public void setLocationSource(LocationSource source) {
        boolean enabled = myLocationEnabled;
        setMyLocationEnabled(false);
        locationSource = source;
        setMyLocationEnabled(enabled);
    }

    /** 开启时开始定位（有定位来源时激活它），关闭时停止 */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        handler.removeCallbacks(locateTask);
        if (enabled) {
            startLocating();
        } else {
            if (locationSource != null) {
                locationSource.deactivate();
            }
            mapView.invalidate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** 最近一次定到的位置，尚未定位时为null */
    public Location getMyLocation() {
        return myLocation;
    }

    private void startLocating() {
        if (locationSource != null) {
            locationSource.activate(locationListener);
        } else {
            handler.post(locateTask);
        }
    }

    /** 定位按钮：移到已知位置，或重新定位一次并移过去 */
    void locateNow() {
        Location location = locationSource == null ? lastKnownLocation() : null;
        if (location != null) {
            myLocation = location;
        }
        if (myLocation != null) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        }
        mapView.invalidate();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // 没有定位权限
                return null;
            }
        }
        return best;
    }

    private void onMyLocation(Location location) {
        if (!myLocationEnabled || location == null) {
            return;
        }
        boolean first = myLocation == null;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATE && first || myLocationStyle.isContinuous()) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        mapView.invalidate();
    }

    List<Marker> markers() {
        return markers;
    }

    void onResume() {
        resumed = true;
        if (myLocationEnabled && locationSource == null && myLocationStyle.isContinuous()) {
            handler.removeCallbacks(locateTask);
            handler.post(locateTask);
        }
    }

    void onPause() {
        resumed = false;
        handler.removeCallbacks(locateTask);
    }

    void onDestroy() {
        setMyLocationEnabled(false);
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
