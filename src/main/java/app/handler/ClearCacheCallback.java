/*
 * Clears the shared barrage cache and then runs the wrapped callback; IapBridge passes onFail here
 * as the last ad callback.
 */
package app.handler;

import app.barrage.core.cache.BarrageCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public ClearCacheCallback(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        invokeClear();
        return Unit.INSTANCE;
    }

    public final void invokeClear() {
        BarrageCache.instance.clear();
        // The callback must be non-null, and it always runs after the cache is already cleared.
        callback.invoke();
    }
}
