package com.alipay.apmobilesecuritysdk.c;

import android.util.Log;

/** Error log of the security SDK. */
public final class a {
    public static void a(Throwable t) {
        // Logs at warning level under the tag apmobilesecuritysdk; nothing is rethrown.
        Log.w("apmobilesecuritysdk", t);
    }
}
