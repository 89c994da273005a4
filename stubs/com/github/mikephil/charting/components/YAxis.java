/*
 * Replacement for MPAndroidChart's YAxis (not served by Maven Central): a vertical axis, its label
 * position and the space kept above the highest value.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {OUTSIDE_CHART, INSIDE_CHART}

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    /** 顶部留白，占数据范围的百分比 */
    private float mSpaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    /** 从零开始时下限固定为0，否则随数据 */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }

    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }

    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }
}
