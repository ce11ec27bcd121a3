package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import thirdparty.device.sdk.common.text.EmptyStubB;

import java.util.HashMap;
import java.util.Map;

public final class i {

    public static Map<String, String> f = new HashMap<String, String>();
    public static String a_3 = "";
    public static String b = "";
    public static String d = "";
    public static String e = "";
    public static String c = "";

    public static synchronized void a() {
    }

    public static synchronized void a(b basicTokens) {
        if (basicTokens != null) {
            a_3 = basicTokens.a;
            b = basicTokens.b;
            c = basicTokens.c;
        }
    }

    public static synchronized void a(c fullTokens) {
        if (fullTokens != null) {
            a_3 = fullTokens.a;
            b = fullTokens.b;
            d = fullTokens.d;
            e = fullTokens.e;
            c = fullTokens.c;
        }
    }

    public static synchronized String a(String productId) {
        String key = "apdidTokenCache" + productId;
        if (f.containsKey(key)) {
            String cached = f.get(key);
            if (EmptyStubB.isNotBlank(cached)) {
                return cached;
            }
        }
        return "";
    }

    public static synchronized void a(String productId, String token) {
        String key = "apdidTokenCache" + productId;
        if (f.containsKey(key)) {
            f.remove(key);
        }
        f.put(key, token);
    }

    public static synchronized boolean a(Context context, String productId) {
        // Falls back to one day when no valid interval is configured.
        long cacheDuration = 86400000L;
        try {
            cacheDuration = h.a(context);
            if (cacheDuration < 0) {
                cacheDuration = 86400000L;
            }
        } catch (Throwable t) {
            cacheDuration = 86400000L;
        }

        try {
            long lastUpdate = h.h(context, productId);
            long now = System.currentTimeMillis();
            long diff = Math.abs(now - lastUpdate);
            return diff < cacheDuration;
        } catch (Throwable t2) {
            com.alipay.apmobilesecuritysdk.c.a.a(t2);
            return false;
        }
    }

    public static synchronized String b() {
        return a_3;
    }

    public static void b(String apdid) {
        i.a_3 = apdid;
    }

    public static synchronized String c() {
        return b;
    }

    public static void c(String apdidToken) {
        i.b = apdidToken;
    }

    public static synchronized String d() {
        return d;
    }

    public static void d(String clientKey) {
        i.c = clientKey;
    }

    public static synchronized String e() {
        return e;
    }

    public static void e(String sessionId) {
        i.d = sessionId;
    }

    public static synchronized String f() {
        return c;
    }

    public static void f(String sessionToken) {
        i.e = sessionToken;
    }

    public static synchronized c g() {
        return new c(a_3, b, c, d, e);
    }

    public static void h() {
        f.clear();
        a_3 = "";
        b = "";
        d = "";
        e = "";
        c = "";
    }
}
