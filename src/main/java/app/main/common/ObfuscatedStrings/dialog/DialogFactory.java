/*
 * Builds the dialog on demand. PermissionDialog hands this function to a lazy holder, and the
 * first read of that holder runs invoke, which configures a FeedbackDialogBuilder and returns the
 * finished dialog.
 */
package app.main.common.ObfuscatedStrings.dialog;

import androidx.activity.ComponentActivity;

import com.melrodex.yuji.R;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogFactory extends Lambda<tio> implements Function0<tio> {

    public final ComponentActivity activity;

    public final Function0<Unit> onAccept;

    public final Function0<Unit> onDecline;

    public DialogFactory(ComponentActivity activity, Function0<Unit> onAccept, Function0<Unit> onDecline) {
        super(0);
        this.activity = activity;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    @Override
    public final tio invoke() {
        FeedbackDialogBuilder builder = new FeedbackDialogBuilder(this.activity, this.onAccept, this.onDecline);
        builder.V3V(R.layout.x1);
        builder.g5ii(false);
        builder.a1o(false);
        // The layout and two flags set to false go in first; N2t2tttee then takes the style
        // resource and returns the dialog built from those settings.
        return builder.N2t2tttee(R.style.gl);
    }
}
