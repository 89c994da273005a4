/*
 * Broadcast receiver that checks the active network on each broadcast it gets and shows a short
 * toast when there is none or it is not connected; on a connected network it does nothing.
 */
package com.sylafen.xzyj.mvp.model.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络状态变化：断网时提示
 */
public class NetWorkChangReceiver extends BroadcastReceiver {
    /**
     * The toast uses this context from construction, not the one passed to onReceive.
     */
    private final Context mContext;

    public NetWorkChangReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network, so the toast
        // still shows.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(mContext, "网络连接已断开，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
