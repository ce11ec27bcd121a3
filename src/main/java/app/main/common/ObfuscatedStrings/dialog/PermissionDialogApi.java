/*
 * Declares what callers may do with a permission dialog (show it, attach a show listener, ask
 * whether it is showing) and a shared factory that builds the concrete PermissionDialog from an
 * activity and two callbacks.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog API for callers.
 * Use PermissionDialogApi.FACTORY.create(...) to obtain an instance.
 */
public interface PermissionDialogApi {
    void show();
    void setOnShowListener(DialogInterface.OnShowListener listener);
    boolean isShowing();

    final class PermissionDialogFactory {

        public static final PermissionDialogFactory INSTANCE = new PermissionDialogFactory();

        /**
         * Each call builds a new dialog, passing onAllow and onCancel through unchanged.
         */
        public PermissionDialogApi create(
                ComponentActivity activity,
                Function0<Unit> onAllow,
                Function0<Unit> onCancel) {
            return new PermissionDialog(activity, onAllow, onCancel);
        }
    }

    PermissionDialogFactory FACTORY = PermissionDialogFactory.INSTANCE;
}
