/*
 * Converts a dp value to whole pixels using the context's screen density.
 */
package com.example.smartview.smart;

import android.content.Context;

public class DensityUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5 pixels.
        return (int) (dpValue * scale + 0.5f);
    }
}
