/*
 * Stand-in for AMap's search SDK (com.amap.api.services): a reverse-geocoding query. It takes the point, the
 * radius in metres and the coordinate system (GeocodeSearch.AMAP); with no map data here only the point is used.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
