/*
 * Formats an AMap LatLng as text after passing its longitude and latitude to
 * PccGo2MapUtil.gaoDeToBaidu. The first result element is written first.
 */
package com.sylafen.xzyj.util;

import com.amap.api.maps.model.LatLng;

public class LatLngUtils {

    public static String toGisString(LatLng latLng) {
        if (latLng == null) {
            return "";
        }
        double[] doubles = PccGo2MapUtil.gaoDeToBaidu(latLng.longitude, latLng.latitude);
        StringBuilder b = new StringBuilder();
        b.append("[\"");
        // The result looks like ["x","y"], with each number cut to at most 9 characters.
        b.append(fixN(doubles[0], 9));
        b.append("\",\"");
        b.append(fixN(doubles[1], 9));
        b.append("\"]");
        return b.toString();
    }

    public static String toShowString(LatLng latLng) {
        if (latLng == null) {
            return "";
        }
        double[] doubles = PccGo2MapUtil.gaoDeToBaidu(latLng.longitude, latLng.latitude);
        return fixN(doubles[0], 9) + " , " + fixN(doubles[1], 9);
    }

    private static String fixN(double d, int n) {
        String str = String.valueOf(d);
        if (str.length() > n) {
            // Truncates rather than rounds. 116.3974289 becomes "116.39742", and a string like
            // "1.2E-5" is returned whole because it is shorter than 9 characters.
            return str.substring(0, n);
        } else {
            return str;
        }
    }
}
