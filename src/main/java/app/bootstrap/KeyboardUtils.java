/*
 * Gives the host its entry points. Most of them first record a Tracker event tagged with tag and
 * then delegate. Listener changes, refresh and session lookup go to the SyncManager singleton.
 * openPage goes to the PageLoader of CrashInfoFactory's instance, and showAd and startRefund start
 * VipBuyLauncher and RefundH5Launcher. The static Default helpers turn mask bits into default
 * arguments before calling the real method.
 */
package app.bootstrap;

import android.content.Context;

import app.sdk.bootstrap.listener.SyncListener;
import ctt.aVtcogoa5.Na2t25st.iV.RefundH5Launcher;
import ctt.aVtcogoa5.Na2t25st.iV.VipBuyLauncher;
import app.bootstrap.core.events.Tracker;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.app.core.host.StringDecoder;

public final class KeyboardUtils {

    /**
     * Computed once when the class loads and passed as the second Tracker argument by every
     * tracked call below.
     */
    public static final String tag = StringDecoder.decode(new byte[0], new byte[0]);

    // Fills in the default arguments whose bits are set in the mask
    public static void openPageDefault(KeyboardUtils keyboardUtils, Context context, String str, int i, int mask, Object marker) {
        // Bit 1 is the context and is never checked; mask 6 calls openPage(context, "", -1), and
        // mask 0 passes str and i unchanged.
        keyboardUtils.openPage(context, (mask & 2) != 0 ? "" : str, (mask & 4) != 0 ? -1 : i);
    }

    // Fills in the default arguments whose bits are set in the mask
    public static void showAdDefault(KeyboardUtils keyboardUtils, Context context, String id, String valueDate, int price, String valueAu,
            Integer code, ActionCallback actionCallback, Float rate, Integer limit, HashMap activityExtra, int mask, Object marker) {
        // Each bit from 2 to 0x200 maps, in order, to one argument after context. For example,
        // mask 0x208 gives price -1 and activityExtra null and passes the rest as given.
        keyboardUtils.showAd(context, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : valueDate, (mask & 8) != 0 ? -1 : price,
                (mask & 0x10) != 0 ? null : valueAu, (mask & 0x20) != 0 ? null : code, (mask & 0x40) != 0 ? null : actionCallback,
                (mask & 0x80) != 0 ? null : rate, (mask & 0x100) != 0 ? null : limit, (mask & 0x200) == 0 ? activityExtra : null);
    }

    public final void registerListener(@NotNull SyncListener listener) {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);
        SyncManager.INSTANCE.addListener(listener);
    }

    public final void trackScreen() {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);
        SyncManager.INSTANCE.refresh();
    }

    public final void openPage(@NotNull Context context, @NotNull String str, int i) {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);
        // Requires CrashInfoFactory's init to have created the instance, else
        // IllegalArgumentException.
        CrashInfoFactory.companion.getInstance().getPageLoader().open();
    }

    public final void showAd(@NotNull Context context, @Nullable String id, @Nullable String valueDate, int price, @Nullable String valueAu, @Nullable Integer code, @Nullable ActionCallback actionCallback, @Nullable Float rate, @Nullable Integer limit, @Nullable HashMap<String, String> activityExtra) {
        // Unlike the other entry points, this records no Tracker event.
        VipBuyLauncher.startVipBuy(context, id, valueDate, price, valueAu, code, actionCallback, rate, limit, activityExtra);
    }

    public final void unregisterListener(@NotNull SyncListener listener) {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);
        SyncManager.INSTANCE.removeListener(listener);
    }

    @Nullable
    public final PaySession getSession() {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);
        // SyncManager's current state, which may be null.
        return SyncManager.INSTANCE.getState();
    }

    public final void startRefund(@NotNull Context context) {
        Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), tag);

        RefundH5Launcher.startRefundH5(context);
    }
}
