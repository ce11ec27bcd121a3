/*
 * Handles the failure side of the query started by IapBridge.queryPurchase. It reports the error
 * to the IAP plugin, then sends a timing report measured from the startTime captured when the
 * query began, and finally tells the done listener the query failed. The done listener receives
 * FALSE on every call.
 */
package app.handler;

import app.report.TimingParams;

import sdk.app.core.host.StringDecoder;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureCallback extends Lambda implements Function1 {
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;
    public final String label;
    public final Function1<Boolean, Unit> done;

    // Failure callback of BarrageViewModel.requestBarrages
    public FailureCallback(IAPCommonApi.IAPCallback callback,
                           long startTime,
                           String label,
                           Function1<? super Boolean, Unit> done) {
        super(1);
        this.callback = callback;
        this.startTime = startTime;
        this.label = label;
        this.done = (Function1<Boolean, Unit>) done;
    }

    public final void onFailure(String error) {
        // A null error reaches the plugin as an empty string, while the timing message below gets
        // the raw value, null included.
        callback.onResult(IAPResult.fail(error == null ? "" : error));
        TimingParams timing = new TimingParams();
        timing.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timing.setTimestamp(System.currentTimeMillis() - startTime);
        timing.setKey(label);
        timing.setMessage(error);
        timing.toWrapper().send();
        // done runs last, after both the plugin result and the timing report have gone out.
        done.invoke(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object error) {
        onFailure((String) error);
        return Unit.INSTANCE;
    }
}
