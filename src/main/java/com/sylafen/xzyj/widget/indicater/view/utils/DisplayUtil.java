/*
 * Converts a dip value to pixels using the context's display density, truncating toward zero.
 */
package com.sylafen.xzyj.widget.indicater.view.utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {
    public static int dipToPix(Context context, int dip) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        return size;
    }
}
