/*
 * Stand-in for AMap's search SDK (com.amap.api.services, a client of AMap's web service, which cannot be
 * reached here): a latitude and longitude, as the reverse-geocoding query takes them.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
