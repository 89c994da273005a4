/*
 * Replacement for hellochart_lib's AxisValue (not served by Maven Central): a place on an axis and
 * the label written there.
 */
package com.hansen.hellochart_lib.model;

public class AxisValue {

    private float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public AxisValue setValue(float value) {
        this.value = value;
        return this;
    }

    /** 未设置标签时显示数值本身 */
    public String getLabel() {
        if (label == null) {
            return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        }
        return label;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
