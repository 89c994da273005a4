/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): the
 * choices of the browser's look.
 */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    // 翻页效果
    public enum TransformType {
        Transform_Default
    }

    // 指示器：数字 "当前/总数"
    public enum IndicatorType {
        Indicator_Number
    }

    // 屏幕方向：跟随所在界面
    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
