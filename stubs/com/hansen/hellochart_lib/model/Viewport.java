/*
 * Replacement for hellochart_lib's Viewport (not served by Maven Central): a part of the chart in
 * value units (left/right on x, bottom/top on y).
 */
package com.hansen.hellochart_lib.model;

public class Viewport {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport() {
    }

    public Viewport(float left, float top, float right, float bottom) {
        set(left, top, right, bottom);
    }

    public Viewport(Viewport v) {
        if (v != null) {
            set(v.left, v.top, v.right, v.bottom);
        }
    }

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void set(Viewport v) {
        set(v.left, v.top, v.right, v.bottom);
    }

    public float width() {
        return right - left;
    }

    public float height() {
        return top - bottom;
    }

    @Override
    public String toString() {
        return "Viewport [left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "]";
    }
}
