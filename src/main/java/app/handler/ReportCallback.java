/*
 * Sends an ad report for a purchase started by IapBridge.purchaseGoods. The time and the user id
 * are both read at send time. The time is whatever TimestampCallback last stored in the shared
 * LongRef, which is still 0 if that callback has not run.
 */
package app.handler;

import app.report.ReportParams;

import sdk.app.core.host.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ReportCallback extends Lambda implements Function3 {
    public final String label;
    public final Ref.LongRef timeHolder;
    public final IapBridge bridge;
    public final String goodsId;
    public final double amount;

    public ReportCallback(String label,
                          Ref.LongRef timeHolder,
                          IapBridge bridge,
                          String goodsId,
                          double amount) {
        super(3);
        this.label = label;
        this.timeHolder = timeHolder;
        this.bridge = bridge;
        this.goodsId = goodsId;
        this.amount = amount;
    }

    public final void reportAd(String host,
                               boolean closed,
                               String errorMsg) {
        // When closed is true, the given errorMsg is replaced by a decoded constant; otherwise the
        // message passes through as given, null included.
        String finalMsg = closed
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : errorMsg;
        ReportParams api = new ReportParams();
        api.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        api.setLabel(label);
        // The shared load time goes into the count field; for example, a load stamped at 1700 is
        // sent as 1700.
        api.setCount(timeHolder.element);
        api.setSource(bridge.getUserId());
        api.setSession(goodsId);
        api.setTitle(finalMsg);
        api.setValue(String.valueOf(amount));
        api.setHost(host);
        api.toWrapper().send();
    }

    @Override
    public Object invoke(Object host, Object closed, Object errorMsg) {
        // closed is unboxed from a Boolean, so a null argument throws here.
        reportAd((String) host, (Boolean) closed, (String) errorMsg);
        return Unit.INSTANCE;
    }
}
