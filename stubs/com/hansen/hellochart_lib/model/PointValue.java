/*
 * Replacement for hellochart_lib's PointValue (not served by Maven Central): one point of a line.
 */
package com.hansen.hellochart_lib.model;

public class PointValue {

    private float x;
    private float y;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public PointValue set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
