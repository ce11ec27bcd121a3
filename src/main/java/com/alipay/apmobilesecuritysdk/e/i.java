/*
 * Holds one shared set of identifier and session values as static fields, plus a map of
 * per-product cached tokens, with every access going through static methods. Values arrive either
 * in bulk from a b or c object or one field at a time, and g() copies all five fields into a new
 * c. The freshness check a(Context, String) compares the current time with a stored per-product
 * time, using h.a(context) as the allowed interval. h() empties the map and resets every field to
 * an empty string.
 */
package com.alipay.apmobilesecuritysdk.e;

import android.content.Context;

import thirdparty.device.sdk.common.text.EmptyStubB;

import java.util.HashMap;
import java.util.Map;

public final class i {

    public static Map<String, String> tokenCache = new HashMap<String, String>();
    public static String apdid = "";
    public static String apdidToken = "";
    public static String sessionId = "";
    public static String sessionToken = "";
    public static String clientKey = "";

    public static synchronized void a() {
    }

    /**
     * Copies only the identifier, its token and the client key, so sessionId and sessionToken keep
     * whatever they held before; a null argument changes nothing.
     */
    public static synchronized void a(b basicTokens) {
        if (basicTokens != null) {
            apdid = basicTokens.apdid;
            apdidToken = basicTokens.apdidToken;
            clientKey = basicTokens.clientKey;
        }
    }

    /**
     * Replaces all five fields from the argument; a null argument leaves the current values
     * unchanged.
     */
    public static synchronized void a(c fullTokens) {
        if (fullTokens != null) {
            apdid = fullTokens.apdid;
            apdidToken = fullTokens.apdidToken;
            sessionId = fullTokens.sessionId;
            sessionToken = fullTokens.sessionToken;
            clientKey = fullTokens.clientKey;
        }
    }

    public static synchronized String a(String productId) {
        // The key is the literal prefix plus productId, so a null productId becomes the key
        // "apdidTokenCachenull" rather than failing.
        String key = "apdidTokenCache" + productId;
        if (tokenCache.containsKey(key)) {
            String cached = tokenCache.get(key);
            // A stored blank value is reported as "", the same result as a missing key.
            if (EmptyStubB.isNotBlank(cached)) {
                return cached;
            }
        }
        return "";
    }

    public static synchronized void a(String productId, String token) {
        // Uses the same key rule as the lookup above, so a token stored here is what a later
        // a(productId) returns, unless it is blank.
        String key = "apdidTokenCache" + productId;
        if (tokenCache.containsKey(key)) {
            tokenCache.remove(key);
        }
        tokenCache.put(key, token);
    }

    /**
     * Returns true while the last update is recent, e.g. interval 86400000 and last update three
     * hours ago gives diff 10800000, which is under the interval, so true. Math.abs means a stored
     * time in the future also counts by its distance from now.
     */
    public static synchronized boolean a(Context context, String productId) {
        // Falls back to one day when no valid interval is configured.
        long cacheDuration = 86400000L;
        try {
            cacheDuration = h.a(context);
            // A negative interval from h.a is treated as unset and replaced by one day.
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
            // Any failure while reading the stored time is passed to the logger, and the cache is
            // then reported as not fresh.
            com.alipay.apmobilesecuritysdk.c.a.a(t2);
            return false;
        }
    }

    public static synchronized String b() {
        return apdid;
    }

    public static void b(String apdid) {
        i.apdid = apdid;
    }

    public static synchronized String c() {
        return apdidToken;
    }

    public static void c(String apdidToken) {
        i.apdidToken = apdidToken;
    }

    public static synchronized String d() {
        return sessionId;
    }

    public static void d(String clientKey) {
        i.clientKey = clientKey;
    }

    public static synchronized String e() {
        return sessionToken;
    }

    public static void e(String sessionId) {
        i.sessionId = sessionId;
    }

    public static synchronized String f() {
        return clientKey;
    }

    public static void f(String sessionToken) {
        i.sessionToken = sessionToken;
    }

    public static synchronized c g() {
        // The constructor arguments go in the order identifier, token, client key, session id,
        // session token, so a c built elsewhere must follow that order.
        return new c(apdid, apdidToken, clientKey, sessionId, sessionToken);
    }

    public static void h() {
        tokenCache.clear();
        apdid = "";
        apdidToken = "";
        sessionId = "";
        sessionToken = "";
        clientKey = "";
    }
}
