/*
 * Registers one connectivity receiver. On each broadcast it reads the active network and passes
 * the network's type to the listener, or -1 when there is no network or it is not connected.
 * unregister removes the receiver and clears the field, so a second call does nothing.
 */
package com.chaos.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connectivity broadcasts and reports the active network's type, or -1 without one.
 */
public final class NetworkMonitor {
    public BroadcastReceiver receiver;

    public void init(Context context, final NetworkListener listener) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing connectivity service is treated the same as having no network.
                NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
                listener.onNetworkChange(info != null && info.isConnected() ? info.getType() : -1);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Activity activity) {
        if (receiver != null && activity != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered with it; that is ignored, and the field is still cleared.
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }
}
