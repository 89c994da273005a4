/*
 * Replacement for MPAndroidChart's Description (not served by Maven Central): a text drawn in the
 * lower right corner of the chart.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
