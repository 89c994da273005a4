/*
 * Stand-in for AMap's LatLng (com.amap.api.maps, the map renderer, which cannot run here): a
 * latitude / longitude pair in degrees.
 */
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** isCheck为true时纬度限制在±90之间，经度换算到-180至180之间 */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            if (longitude < -180 || longitude >= 180) {
                longitude = ((longitude - 180) % 360 + 360) % 360 - 180;
            }
            latitude = Math.max(-90, Math.min(90, latitude));
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
