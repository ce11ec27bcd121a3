/*
 * Packs VIP purchase parameters into an Intent for VipBuyActivity. buildIntent does the packing,
 * and startVipBuy passes its arguments to buildIntent and starts the result, so the extra keys are
 * kept in one place.
 */
package ctt.aVtcogoa5.Na2t25st.iV;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bootstrap.core.StepRange;

import com.brilaria.lazyprofit.activity.VipBuyActivity;

import java.util.HashMap;

import sdk.app.core.host.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class VipBuyLauncher {

    /**
     * 构建跳转到 VIP 购买界面的 Intent
     */
    public static final Intent buildIntent(Context context,
                                    String id,
                                    String valueDate,
                                    int price,
                                    String valueAu,
                                    Integer code,
                                    StepRange range,
                                    Float rate,
                                    Integer limit,
                                    HashMap<String, String> activityExtra) {
        Intrinsics.checkNotNullParameter(context, /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);

        Intent intent = new Intent(context, VipBuyActivity.class);
        // The nullable arguments id, valueDate, valueAu, rate, limit and code are put as given, so
        // a null argument stores its key with a null value rather than leaving the key out.
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, id);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, valueDate);
        // price is a primitive int, so this extra is always a real number.
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, price);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, valueAu);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, rate);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, limit);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, code);
        // The StepRange is split into three Integer extras: end, start and step. When range is
        // null, all three keys still get a null value.
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, range != null ? Integer.valueOf(range.getEnd()) : null);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, range != null ? Integer.valueOf(range.getStart()) : null);
        intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, range != null ? Integer.valueOf(range.getStep()) : null);

        // Unlike the other nullable arguments, a null activityExtra leaves its key out entirely; a
        // non-null map is stored as a Serializable extra.
        if (activityExtra != null) {
            intent.putExtra(/*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/, activityExtra);
        }

        // Same rule as for the refund screen: callers that pass a non-Activity context get
        // FLAG_ACTIVITY_NEW_TASK so the start call does not throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static final void startVipBuy(Context context,
                                  String id,
                                  String valueDate,
                                  int price,
                                  String valueAu,
                                  Integer code,
                                  StepRange range,
                                  Float rate,
                                  Integer limit,
                                  HashMap<String, String> activityExtra) {
        Intrinsics.checkNotNullParameter(context, /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        // Builds the intent with the same arguments and starts it at once, so the flags set in
        // buildIntent apply here too.
        context.startActivity(buildIntent(context, id, valueDate, price, valueAu, code, range, rate, limit, activityExtra));
    }
}
