/*
 * Replacement for pickerview (com.jzxiang.pickerview, not served by Maven Central): the look and the
 * unit labels of a picker's wheels.
 */
package com.jzxiang.pickerview.config;

public class PickerConfig {

    // 滚轮文字大小（px）与颜色
    public int mWheelTVSize = 36;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF000000;

    // 时、分滚轮的单位
    public String mHour = "";
    public String mMinute = "";
}
