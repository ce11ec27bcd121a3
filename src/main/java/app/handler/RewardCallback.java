/*
 * Finishes a purchase once the refresh started by IapBridge.reportPurchase reports whether it was
 * rewarded. Each call sends a timing report and dismisses the bridge's loading dialog, then
 * branches on the result. A false result sends a purchase report and runs done at once. A true
 * result shows a reward toast and reaches done by one of three routes, chosen by the StatusProbe
 * status, the ad-free flag and whether a login checker exists.
 */
package app.handler;

import android.app.Activity;

import app.bootstrap.AppConfig;
import app.bootstrap.ResourceIdsB;
import app.bootstrap.SdkHost;
import app.barrage.presenter.LoginChecker;
import app.report.ReportParams;
import app.bootstrap.core.events.Tracker;
import ctt.settings.StatusProbe;
import app.toast.ToastHelper;

import sdk.app.core.host.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Handles the result of the refresh started by IapBridge.reportPurchase
public final class RewardCallback extends Lambda implements Function1 {
    /**
     * The time reportPurchase began, used to time the refresh.
     */
    public final long startTime;
    public final IapBridge bridge;
    public final String label;
    public final String session;
    public final double amount;
    public final String host;
    public final Function0<Unit> done;

    public RewardCallback(long startTime,
                          IapBridge bridge,
                          String label,
                          String session,
                          double amount,
                          String host,
                          Function0<Unit> done) {
        super(1);
        this.startTime = startTime;
        this.bridge = bridge;
        this.label = label;
        this.session = session;
        this.amount = amount;
        this.host = host;
        this.done = done;
    }

    /**
     * Runs on the main thread. The checker is used without a null check, so onAdClosed posts this
     * only after confirming a checker exists; done runs only if checkLogin approves.
     */
    public static final void showAdThenCallback(IapBridge bridge, Function0 callback) {
        LoginChecker checker = SdkHost.kernel.getSession().getLoginHolder().getChecker();
        if (checker.checkLogin(bridge.getActivity(), true, false)
                && callback != null) {
            callback.invoke();
        }
    }

    public final void onAdClosed(boolean rewarded) {
        ReportParams builder = new ReportParams();
        builder.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed milliseconds between reportPurchase and this result; a start of 1000 and a
        // result at 4500 give 3500.
        builder.setCount(System.currentTimeMillis() - startTime);
        String tag;
        // The tag differs between rewarded and unrewarded results so the two outcomes can be told
        // apart in the report.
        if (rewarded) {
            tag = StringDecoder.decode(new byte[]{-16, 100, -122, 9, -100, 115},
                    new byte[]{});
        } else {
            tag = StringDecoder.decode(new byte[]{-61, -81, -105, -29, -110, -82},
                    new byte[]{});
        }
        builder.setTag(tag);
        builder.toWrapper().send();
        // Dismissed before the branch, so the dialog shown by reportPurchase closes whatever the
        // result.
        bridge.getLoadingDialog()
                .dismiss();
        if (!rewarded) {
            Tracker.trackMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2, null);
            ReportParams api = new ReportParams();
            api.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            api.setLabel(label);
            api.setSource(bridge.getUserId());
            api.setSession(session);
            api.setAmount(amount);
            api.setValue(String.valueOf(amount));
            api.setHost(host);
            api.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            api.toWrapper().send();
            // done is optional; when it is set it runs right after the report on the unrewarded
            // path.
            if (done != null) {
                done.invoke();
            }
        } else {
            Tracker.trackMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2, null);
            ToastHelper.showToast(bridge.getActivity(),
                    bridge.getActivity().getString(ResourceIdsB.rewardToast));
            StatusProbe probe = StatusProbe.INSTANCE;
            // Status 0 with ads not disabled loads through AppConfig with an AdCloseCallback,
            // which applies the same login rules before running done. Otherwise done runs directly
            // when there is no checker, or after a posted login check when one exists.
            if (probe.getStatus() == 0
                    && !SdkHost.kernel.getAppConfig().isAdFree()) {
                AppConfig config = SdkHost.kernel.getAppConfig();
                Activity activity = bridge.getActivity();
                AdCloseCallback callback = new AdCloseCallback(done, bridge);
                config.loadWithCallback(
                        activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        callback);
            } else if (SdkHost.kernel.getSession().getLoginHolder().getChecker() == null) {
                if (done != null) {
                    done.invoke();
                }
            } else {
                MainThreadRunner.instance.post(
                        () -> showAdThenCallback(bridge, done));
            }
        }
    }

    @Override
    public Object invoke(Object rewarded) {
        // The argument is unboxed, so a null result throws before any report is sent.
        onAdClosed((Boolean) rewarded);
        return Unit.INSTANCE;
    }
}
