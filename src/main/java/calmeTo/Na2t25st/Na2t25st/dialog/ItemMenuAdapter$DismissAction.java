package calmeTo.Na2t25st.Na2t25st.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemMenuAdapter$DismissAction extends Lambda implements Function1 {
    public static final ItemMenuAdapter$DismissAction INSTANCE = new ItemMenuAdapter$DismissAction();

    public final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((Dialog) o);
        return Unit.INSTANCE;
    }

    public ItemMenuAdapter$DismissAction() {
        super(1);
    }
}
