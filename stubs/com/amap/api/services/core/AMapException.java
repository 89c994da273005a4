/*
 * Stand-in for AMap's search SDK (com.amap.api.services, a client of AMap's web service, which cannot be
 * reached here): the result code that a search listener is given on success.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
