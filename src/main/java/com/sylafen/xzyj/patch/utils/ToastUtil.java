/*
 * Shows a short toast built on the application context rather than on the caller's context.
 */
package com.sylafen.xzyj.patch.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
