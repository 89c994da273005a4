/*
 * Stand-in for AMap's MapView (com.amap.api.maps, the map renderer, which cannot run here): a plain
 * FrameLayout that draws the markers, the device's position and the controls over a blank grid in
 * Web Mercator around the camera position, passes its touches to the map (a drag moves the camera,
 * a tap hits a marker or the my-location button) and keeps the camera across onSaveInstanceState.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {

    private static final String KEY_LAT = "amap_camera_lat";
    private static final String KEY_LNG = "amap_camera_lng";
    private static final String KEY_ZOOM = "amap_camera_zoom";
    /** 一块瓦片的边长，dp */
    private static final float TILE = 256f;

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** 恢复保存的镜头位置 */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG))));
            map.moveCamera(CameraUpdateFactory.zoomTo(savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng target = map.getCameraPosition().target;
        outState.putDouble(KEY_LAT, target.latitude);
        outState.putDouble(KEY_LNG, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return dp(TILE) * Math.pow(2, map.getCameraPosition().zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize();
    }

    /** 经纬度在视图上的位置 */
    public float[] toScreenLocation(LatLng latLng) {
        LatLng center = map.getCameraPosition().target;
        float x = (float) (getWidth() / 2f + worldX(latLng.longitude) - worldX(center.longitude));
        float y = (float) (getHeight() / 2f + worldY(latLng.latitude) - worldY(center.latitude));
        return new float[]{x, y};
    }

    /** 视图上的点对应的经纬度 */
    public LatLng fromScreenLocation(float x, float y) {
        LatLng center = map.getCameraPosition().target;
        double wx = worldX(center.longitude) + x - getWidth() / 2f;
        double wy = worldY(center.latitude) + y - getHeight() / 2f;
        double longitude = wx / worldSize() * 360 - 180;
        double n = Math.PI * (1 - 2 * wy / worldSize());
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private RectF markerRect(Marker marker) {
        float[] p = toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        float width = icon == null ? dp(20) : icon.getWidth();
        float height = icon == null ? dp(20) : icon.getHeight();
        float left = p[0] - width * marker.getAnchorU();
        float top = p[1] - height * marker.getAnchorV();
        return new RectF(left, top, left + width, top + height);
    }

    private RectF locateButtonRect() {
        float size = dp(40);
        float margin = dp(12);
        return new RectF(getWidth() - margin - size, getHeight() - margin - size, getWidth() - margin, getHeight() - margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        drawGrid(canvas);
        for (Marker marker : map.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            RectF r = markerRect(marker);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, r.left, r.top, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2f, paint);
            }
        }
        Location location = map.getMyLocation();
        if (map.isMyLocationEnabled() && location != null) {
            float[] p = toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            // The pale halo has a fixed 16dp radius here, while AMap sizes its accuracy circle
            // from the location's accuracy in metres.
            canvas.drawCircle(p[0], p[1], dp(16), paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p[0], p[1], dp(6), paint);
        }
        if (map.getUiSettings().isScaleControlsEnabled()) {
            drawScale(canvas);
        }
        if (map.getUiSettings().isMyLocationButtonEnabled()) {
            RectF r = locateButtonRect();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(r, dp(4), dp(4), paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(r.centerX(), r.centerY(), dp(6), paint);
        }
    }

    private void drawGrid(Canvas canvas) {
        LatLng center = map.getCameraPosition().target;
        float step = dp(64);
        float offsetX = (float) ((getWidth() / 2f - worldX(center.longitude)) % step);
        float offsetY = (float) ((getHeight() / 2f - worldY(center.latitude)) % step);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xDD, 0xD9, 0xD0));
        for (float x = offsetX; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = offsetY; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    /** 左下角比例尺：约80dp长，取整到1、2、5乘10的幂米 */
    private void drawScale(Canvas canvas) {
        double lat = Math.toRadians(map.getCameraPosition().target.latitude);
        double metersPerPx = Math.cos(lat) * 2 * Math.PI * 6378137 / worldSize();
        double meters = metersPerPx * dp(80);
        double pow = Math.pow(10, Math.floor(Math.log10(meters)));
        double nice = meters / pow >= 5 ? 5 * pow : meters / pow >= 2 ? 2 * pow : pow;
        float length = (float) (nice / metersPerPx);
        float left = dp(12);
        float bottom = getHeight() - dp(12);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, left + length, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(11));
        String text = nice >= 1000 ? (long) (nice / 1000) + " km" : (long) nice + " m";
        canvas.drawText(text, left, bottom - dp(4), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.performMapTouch(event);
        // Only single-finger drags and taps are handled here; pinch and double-tap zoom, which
        // AMap's map view supports by default, are not.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreenLocation(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    map.dragCamera(target, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragCamera(null, true);
                } else {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        if (map.getUiSettings().isMyLocationButtonEnabled() && locateButtonRect().contains(x, y)) {
            map.locateNow();
            return;
        }
        List<Marker> markers = map.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() != null && markerRect(marker).contains(x, y)) {
                map.performMarkerClick(marker);
                return;
            }
        }
    }
}
