/*
 * Stores the current time in a shared LongRef whenever it is invoked and ignores its argument.
 * purchaseGoods shares that ref with ReportCallback, which sends the stored time as its count.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TimestampCallback extends Lambda implements Function1 {
    public final Ref.LongRef timeHolder;

    public TimestampCallback(Ref.LongRef timeHolder) {
        super(1);
        this.timeHolder = timeHolder;
    }

    public final void markLoadTime(String unused) {
        timeHolder.element = System.currentTimeMillis();
    }

    @Override
    public Object invoke(Object p1) {
        markLoadTime((String) p1);
        return Unit.INSTANCE;
    }
}
