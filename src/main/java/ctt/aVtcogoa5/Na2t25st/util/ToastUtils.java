/*
 * Shows a message as a short toast over the given activity, rejecting a null activity first.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * Shows short toast messages.
 */
public final class ToastUtils {

    public static final void showToast(final Activity activity, final String message) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The literal 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, message, 0).show();
    }
}
