/*
 * Stand-in for AMap's search SDK (com.amap.api.services): the answer to an address-to-point search, which
 * the app's listeners take but never ask for.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
