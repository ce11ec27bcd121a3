/*
 * Declares attribution operations on top of AttributionProvider: read, fetch with a completion
 * callback, store, observe and save. Holder always supplies CrashInfoFactory.INSTANCE as the
 * implementation.
 */
package sdk.app.core.host;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.modules.common.services.AttributionProvider;
import platform.app.lifecycle.LifecycleEvent;

public interface AppConfig extends AttributionProvider {
    Holder HOLDER = Holder.INSTANCE;

    @Override
    LifecycleEvent getAttributionService(Context context);

    /**
     * The LifecycleEvent is delivered through onComplete, which returns Unit, rather than as a
     * return value.
     */
    void fetchAttribution(Context context, Function1<? super LifecycleEvent, Unit> onComplete);

    void storeAttribution(Context context, LifecycleEvent attribution);

    void observeAttribution(Function1<? super LifecycleEvent, Unit> callback);

    void saveProvider(Context context, LifecycleEvent attribution);


    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final AppConfig getInstance() {
            return CrashInfoFactory.INSTANCE;
        }
    }
}
