/*
 * A Function1 callback that takes a Dialog and dismisses it; showCloseAccountDialog uses it for
 * the cancel button.
 */
package chatgpt;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda 表达式：关闭 Dialog
 */
public final class DismissAction extends Lambda implements Function1 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(1);
    }

    @Override
    public Object invoke(Object dialog) {
        // The generic entry casts its argument to Dialog, so any other type throws
        // ClassCastException.
        invoke((Dialog) dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        dialog.dismiss();
    }
}
