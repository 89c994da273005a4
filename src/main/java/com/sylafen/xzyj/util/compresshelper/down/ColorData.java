/*
 * Holds one shared theme color, parsed from a hex string once when the class loads.
 */
package com.sylafen.xzyj.util.compresshelper.down;

import android.graphics.Color;

public class ColorData {
    public static int RED_THEME;

    static {
        RED_THEME = Color.parseColor("#eb2127");
    }
}
