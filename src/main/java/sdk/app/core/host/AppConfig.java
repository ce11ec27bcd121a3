package sdk.app.core.host;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.modules.common.services.AttributionProvider;
import sdk.service.registry.AttributionResult;

public interface AppConfig extends AttributionProvider {
    Holder HOLDER = Holder.INSTANCE;

    @Override
    AttributionResult getAttributionService(Context context);

    void fetchAttribution(Context context, Function1<? super AttributionResult, Unit> onComplete);

    void storeAttribution(Context context, AttributionResult attribution);

    void observeAttribution(Function1<? super AttributionResult, Unit> callback);

    void saveProvider(Context context, AttributionResult attribution);


    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final AppConfig getInstance() {
            return CrashInfoFactory.INSTANCE;
        }
    }
}
