package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;
import android.content.SharedPreferences;

/** The token cache's settings: the refresh interval and the last update time per product. */
public final class h {
    public static SharedPreferences prefs(Context context) {
        // All the token cache's settings share one private preferences file.
        return context.getSharedPreferences("apdid_token_cache", Context.MODE_PRIVATE);
    }

    public static long a(Context context) {
        // Answers -1 when no interval is stored.
        return prefs(context).getLong("interval", -1L);
    }

    public static long h(Context context, String productId) {
        // One key per product: productId p1 reads update_time_p1, and a product never stored
        // answers 0.
        return prefs(context).getLong("update_time_" + productId, 0L);
    }
}
