/*
 * Replacement for hellochart_lib's ZoomType (not served by Maven Central): the directions a chart
 * may be zoomed in.
 */
package com.hansen.hellochart_lib.gesture;

public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
