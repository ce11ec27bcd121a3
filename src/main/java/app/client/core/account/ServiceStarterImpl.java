package app.client.core.account;

import android.content.Context;
import android.content.Intent;

import framework.modules.common.services.ServiceStarter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ServiceStarter that the start registers: a push action (AgreementReporter) brings the app to the front through
 * its launcher screen; the caller's builder may add to the intent.
 */
public final class ServiceStarterImpl implements ServiceStarter {

    @Override
    public void start(Context context, Function1<? super Intent, Unit> builder) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // No launcher intent for this package: nothing starts, and builder is never called.
        if (intent == null) {
            return;
        }
        // The context may not be an activity, so NEW_TASK is needed. builder runs after this flag
        // is set, so it can still change the flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (builder != null) {
            builder.invoke(intent);
        }
        context.startActivity(intent);
    }

    @Override
    public void stop(Context context) {
    }
}
