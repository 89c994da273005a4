/*
 * Replacement for hellochart_lib's ContainerScrollType (com.hansen.hellochart_lib, not served by
 * Maven Central): the direction in which a chart inside a scrolling container keeps the touch.
 */
package com.hansen.hellochart_lib.gesture;

public enum ContainerScrollType {
    HORIZONTAL, VERTICAL
}
