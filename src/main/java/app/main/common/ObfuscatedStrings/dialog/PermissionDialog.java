/*
 * Puts the dialog behind PermissionDialogApi and creates it lazily through DialogFactory.
 * setOnShowListener, isShowing and show all go through getDialog, so whichever of them is called
 * first triggers the build.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDialog implements PermissionDialogApi {

    // The dialog is only built on first use.
    public final Lazy dialog;

    public PermissionDialog(ComponentActivity activity, Function0<Unit> onAccept, Function0<Unit> onDecline) {
        dialog = LazyKt.lazy(new DialogFactory(activity, onAccept, onDecline));
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    public final tio getDialog() {
        // The Lazy field is untyped, so its value is cast to the dialog type. Once the dialog is
        // built, each call returns that same instance.
        return (tio) dialog.getValue();
    }

    @Override
    public void show() {
        getDialog().show();
    }

}
