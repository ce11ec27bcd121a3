/*
 * Groups Android helpers behind one shared instance: converting scaled pixels to pixels, signing a
 * parameter map with the host's secret key, and checking whether an active network is available.
 * Signing delegates to SignatureUtils and turns any exception into a null result. The network
 * check looks up the connectivity service and queries its active network.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import chatgpt.SmsLoginActivity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.bootstrap.SdkHost;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import sdk.app.core.host.StringDecoder;

public final class NetworkHelper {
    /**
     * instance and INSTANCE refer to the same object.
     */
    public static final NetworkHelper instance = new NetworkHelper();
    public static final NetworkHelper INSTANCE = instance;

    // Converts a size in scaled pixels to pixels, rounded to the nearest pixel.
    public final int spToPx(float sp) {
        // Example: 14 sp at a scaled density of 2.75 gives 38.5, and adding 0.5 gives 39.0, which
        // truncates to 39.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    // Returns null when signing fails.
    public final String signParams(Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String signature = null;
        try {
            // SignatureUtils.signParams removes an entry from the map it receives, so the caller's
            // map changes; any exception is swallowed and leaves signature null.
            signature = SignatureUtils.signParams(params, SdkHost.Companion.getInstance().getSecretKey());
        } catch (Exception e) {
        }
        return signature;
    }

    public final String sign(Map<String, String> params) {
        return signParams(params);
    }

    public final boolean isNetworkAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object systemService = context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE));
        // A missing service throws here rather than failing at the cast below.
        Intrinsics.checkNotNull(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetwork = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        // No active network, or one that reports itself unavailable, counts as offline.
        return activeNetwork != null && activeNetwork.isAvailable();
    }
}
