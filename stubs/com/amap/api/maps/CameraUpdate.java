/*
 * Stand-in for AMap's CameraUpdate (the map renderer cannot run here): a change of the map's centre
 * or zoom level.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** 在原位置上应用这次变化 */
    CameraPosition applyTo(CameraPosition position) {
        LatLng newTarget = target != null ? target : position.target;
        float newZoom = zoom != null ? Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom)) : position.zoom;
        return new CameraPosition(newTarget, newZoom);
    }
}
