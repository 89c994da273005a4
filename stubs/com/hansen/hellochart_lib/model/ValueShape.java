/*
 * Replacement for hellochart_lib's ValueShape (not served by Maven Central): how the points of a
 * line are drawn.
 */
package com.hansen.hellochart_lib.model;

public enum ValueShape {
    CIRCLE, SQUARE, DIAMOND
}
