/*
 * Shows update-related toasts from a background task: each show method switches to the application
 * context, hands a Callable to TaskRunner, and inside it asks the receiver's settings whether to
 * intercept; if not, it shows a fixed string as a long toast, or for the custom case a
 * DefaultToaster view. Nothing is cached, so the settings are consulted on every call.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.util.TaskRunner;
import sdk.download.StringIds;
import app.update.info.AppInfo;
import app.lifecycle.UpdateReceiver;

import java.util.concurrent.Callable;

public class ToastHelper {

    // Each hint is skipped when the settings report that they handled it.
    public static void showNetworkHint(final Context context) {
        // The application context is captured so the queued task holds no activity, and it is
        // final so the anonymous Callable can read it.
        final Context appContext = context.getApplicationContext();
        TaskRunner.run(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (UpdateReceiver.getInstance().getSettings().interceptNetworkHint(appContext)) {
                    return null;
                }
                String tip = appContext.getString(StringIds.networkHintText);
                showToast(appContext, tip);
                return null;
            }
        });
    }

    public static void showInfoToast(final Context context, final AppInfo info) {
        final Context appContext = context.getApplicationContext();
        TaskRunner.run(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (UpdateReceiver.getInstance().getSettings().interceptInfoToast(appContext, info)) {
                    return null;
                }
                String tip = appContext.getString(StringIds.infoText);
                showToast(appContext, tip);
                return null;
            }
        });
    }

    public static void showErrorToast(final Context context, final AppInfo info) {
        final Context appContext = context.getApplicationContext();
        TaskRunner.run(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (UpdateReceiver.getInstance().getSettings().interceptErrorToast(appContext, info)) {
                    return null;
                }
                String tip = appContext.getString(StringIds.errorText);
                showToast(appContext, tip);
                return null;
            }
        });
    }

    public static void showCustomToast(final Context context, final AppInfo info) {
        final Context appContext = context.getApplicationContext();
        TaskRunner.run(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (UpdateReceiver.getInstance().getSettings().interceptCustomToast(appContext, info)) {
                    return null;
                }
                // Unlike the other three, this goes through BaseToaster.prepare, so it also
                // cancels the toast recorded by the previous custom toast before showing.
                new DefaultToaster().prepare(appContext, info);
                return null;
            }
        });
    }

    /**
     * Plain text toasts made here are not recorded in BaseToaster.lastToast, so a later custom
     * toast never cancels them.
     */
    public static void showToast(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
    }
}
