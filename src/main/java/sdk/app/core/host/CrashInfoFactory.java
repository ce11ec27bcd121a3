package sdk.app.core.host;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleNotifier;

/**
 * The app's attribution provider: keeps the install's attribution once it is known and tells the lifecycle
 * listeners, which wait on {@link LifecycleNotifier}. This build has no attribution server, so a fetch answers with
 * what is kept.
 */
public final class CrashInfoFactory implements AppConfig {
    public static final CrashInfoFactory INSTANCE = new CrashInfoFactory();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
    }

    @Override
    public LifecycleEvent getAttributionService(Context context) {
        String name = prefs(context).getString("result", null);
        // Null means nothing is kept yet; valueOf throws for a kept name that LifecycleEvent no
        // longer has.
        return name == null ? null : LifecycleEvent.valueOf(name);
    }

    @Override
    public void fetchAttribution(Context context, Function1<? super LifecycleEvent, Unit> onComplete) {
        // Answers at once on the calling thread, with null when nothing is kept.
        onComplete.invoke(getAttributionService(context));
    }

    @Override
    public void storeAttribution(Context context, LifecycleEvent attribution) {
        // Kept before publishing, so a listener that reads it back sees the new value.
        saveProvider(context, attribution);
        LifecycleNotifier.INSTANCE.publish(attribution);
    }

    @Override
    public void observeAttribution(Function1<? super LifecycleEvent, Unit> callback) {
        // Each call adds another subscriber; nothing here removes it.
        LifecycleNotifier.INSTANCE.subscribe(new LifecycleNotifier.LifecycleSubscriber() {
            @Override
            public void onEvent(LifecycleNotifier notifier, LifecycleEvent event) {
                callback.invoke(event);
            }
        });
    }

    /** Keeps the attribution without telling the listeners. */
    @Override
    public void saveProvider(Context context, LifecycleEvent attribution) {
        // apply updates the in-memory value at once and writes to disk in the background; a null
        // attribution throws here.
        prefs(context).edit().putString("result", attribution.name()).apply();
    }
}
