/*
 * Replacement for MPAndroidChart's BarEntry (not served by Maven Central): one bar, its place on the
 * x axis and its value.
 */
package com.github.mikephil.charting.data;

public class BarEntry {

    private float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
