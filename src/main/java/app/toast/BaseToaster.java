/*
 * Shows toasts one after another without stacking: prepare cancels the toast recorded by the
 * previous call, asks the subclass for a new one, records it and shows it.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.download.manager.TaskPreparer;
import app.update.info.AppInfo;

import java.lang.ref.WeakReference;

public abstract class BaseToaster implements TaskPreparer {

    /**
     * Static, so shared by every subclass; weak, so a toast the system has let go reads as null
     * and is simply skipped.
     */
    public static WeakReference<Toast> lastToast = new WeakReference<Toast>(null);

    // Cancels the previously shown toast before showing the new one.
    @Override
    public void prepare(Context context, AppInfo info) {
        Toast oldToast = lastToast.get();
        if (oldToast != null) {
            oldToast.cancel();
        }
        Toast newToast = createToast(context, info);
        lastToast = new WeakReference<>(newToast);
        newToast.show();
    }

    public abstract Toast createToast(Context context, AppInfo info);

}
