/*
 * Replacement for hellochart_lib's Axis (not served by Maven Central): the labelled values of one
 * chart axis and how they are drawn.
 */
package com.hansen.hellochart_lib.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Axis {

    private List<AxisValue> values = new ArrayList<>();
    private boolean hasTiltedLabels = false;
    private boolean hasLines = false;
    private int textColor = Color.LTGRAY;
    private int lineColor = Color.rgb(0xDD, 0xDD, 0xDD);
    /** 字体大小，单位sp */
    private int textSize = 12;
    /** 为标签预留的字符数，0表示按标签本身的长度 */
    private int maxLabelChars = 3;

    public Axis() {
    }

    public Axis(List<AxisValue> values) {
        setValues(values);
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public Axis setValues(List<AxisValue> values) {
        this.values = values == null ? new ArrayList<AxisValue>() : values;
        return this;
    }

    public boolean hasTiltedLabels() {
        return hasTiltedLabels;
    }

    public Axis setHasTiltedLabels(boolean hasTiltedLabels) {
        this.hasTiltedLabels = hasTiltedLabels;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public Axis setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getMaxLabelChars() {
        return maxLabelChars;
    }

    public Axis setMaxLabelChars(int maxLabelChars) {
        this.maxLabelChars = Math.max(0, Math.min(32, maxLabelChars));
        return this;
    }
}
