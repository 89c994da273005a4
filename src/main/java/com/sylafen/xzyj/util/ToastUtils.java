/*
 * Shows a short toast from any thread, ignoring null or empty text.
 */
package com.sylafen.xzyj.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylafen.xzyj.app.MyApplication;

public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 短时间提示，可在任意线程调用
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the toast is posted to the main looper's handler, since a Toast
        // must be created on a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
