/*
 * Stand-in for AMap's MyLocationStyle (the map renderer cannot run here): how the map shows and
 * follows the device's own position.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** 定位一次，只显示位置 */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** 定位一次，并把地图移到该位置 */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** 连续定位，地图跟随位置移动 */
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private int myLocationType = LOCATION_TYPE_FOLLOW;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    /** 连续定位的间隔，毫秒 */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isContinuous() {
        return myLocationType >= LOCATION_TYPE_FOLLOW;
    }
}
