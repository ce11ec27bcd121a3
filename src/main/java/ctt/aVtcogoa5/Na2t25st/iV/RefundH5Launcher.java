/*
 * Opens the H5 refund screen, RefundH5Activity, from any Context.
 */
package ctt.aVtcogoa5.Na2t25st.iV;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brilaria.lazyprofit.activity.RefundH5Activity;

import sdk.app.core.host.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RefundH5Launcher {

    /** 跳转到 H5 退款界面 */
    public static final void startRefundH5(Context context) {
        Intrinsics.checkNotNullParameter(context, /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);

        Intent intent = new Intent(context, RefundH5Activity.class);
        // A context that is not an Activity has no task to launch into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
