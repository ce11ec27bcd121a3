/*
 * Shows a caller-supplied view as a cancelable dialog built on Na2t25st, and ignores dismiss calls
 * made while it is not showing.
 */
package app.main.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st;

public final class ContentDialog extends Na2t25st {
    public final View contentView;

    public ContentDialog(Context context, View view) {
        super(context);
        this.contentView = view;
        getWindow();
    }

    @Override // vendor.ui.resources.dialog.base.CustomDialog, android.app.Dialog
    public void dismiss() {
        // Skipping when there is no context or the dialog is not showing makes repeated or late
        // dismiss calls do nothing.
        if (getContext() != null && isShowing()) {
            super.dismiss();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow();
        setCancelable(true);
        View view = this.contentView;
        // A null view is accepted by the constructor but throws NullPointerException here, when
        // the dialog is created.
        Intrinsics.checkNotNull(view);
        setContentView(view);
    }
}
