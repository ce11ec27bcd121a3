/*
 * Handles the success side of the query started by IapBridge.queryPurchase. It first answers the
 * IAP plugin with a two-entry map of the message name and label. Then it builds separator-joined
 * strings of the cached items' names and prices and sends them in a timing report. Next it signals
 * done with TRUE, and last it sends a session event. Because the plugin answer goes out first, it
 * is sent even if a later step throws.
 */
package app.handler;

import java.util.HashMap;

import app.barrage.core.cache.BarrageCache;
import app.equity.OrderItem;
import app.bootstrap.core.events.SessionEvent;
import app.report.TimingParams;
import app.bootstrap.core.events.Tracker;
import ctt.settings.StatusProbe;

import sdk.app.core.host.StringDecoder;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SuccessCallback extends Lambda implements Function2 {
    public final String label;
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;
    public final Function1<Boolean, Unit> done;

    // Success callback of BarrageViewModel.requestBarrages
    public SuccessCallback(String label,
                           IAPCommonApi.IAPCallback callback,
                           long startTime,
                           Function1<? super Boolean, Unit> done) {
        super(2);
        this.label = label;
        this.callback = callback;
        this.startTime = startTime;
        this.done = (Function1<Boolean, Unit>) done;
    }

    public final void onSuccess(int type,
                                String messageName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Tracker.trackLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + messageName,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Tracker.trackLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + label,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), messageName);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        // The plugin gets its result before the cache is read or any report is sent.
        callback.onResult(IAPResult.success(map));
        StringBuilder sb = new StringBuilder();
        StringBuilder priceSb = new StringBuilder();
        // A null cache list leaves both builders empty, so the timing report and the event carry
        // empty strings.
        Iterable list = BarrageCache.instance.getCommentList();
        if (list != null) {
            // n counts items so the separator goes before every item except the first, and the
            // negative check catches index overflow. With items A at 1.0 and B at 2.0, the names
            // become A, separator, B and the prices become 1.0, separator, 2.0.
            int n = 0;
            for (Object obj : list) {
                if (n < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                OrderItem item = (OrderItem) obj;
                if (n != 0) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    priceSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(item.getName());
                priceSb.append(item.getPrice());
                n++;
            }
        }
        Tracker.trackLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Tracker.trackLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priceSb,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A type of 1 reports zero elapsed time. Any other type reports milliseconds since the
        // query started; for example, a start at 1000 and a success at 3000 give 2000.
        long time = type == 1
                ? 0L : System.currentTimeMillis() - startTime;
        TimingParams timing = new TimingParams();
        timing.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timing.setTimestamp(time);
        timing.setKey(label);
        timing.setNames(sb.toString());
        timing.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timing.setLabel(priceSb.toString());
        timing.toWrapper().send();
        // done gets TRUE before the session event, so it runs even if building that event fails.
        done.invoke(Boolean.TRUE);
        String staV = StatusProbe.INSTANCE.getValue();
        // An empty probe value is replaced by a decoded default. getValue must not return null,
        // because length() is called on it directly.
        String hint = staV.length() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : staV;
        SessionEvent event = new SessionEvent();
        event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setHint(hint);
        event.setExtra(label);
        event.setName(priceSb.toString());
        event.toWrapper().send();
    }

    @Override
    public Object invoke(Object type, Object messageName) {
        // type may be any Number and is narrowed with intValue.
        onSuccess(((Number) type).intValue(), (String) messageName);
        return Unit.INSTANCE;
    }
}
