package calmeTo.Na2t25st.Na2t25st.dialog;

import android.app.Dialog;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.o21ois3_2;
import iV.stos.tgoV5ooie.ctt_2;

public final class ItemMenuAdapter$DismissAction extends ctt_2 implements o21ois3_2 {
    public static final ItemMenuAdapter$DismissAction INSTANCE = new ItemMenuAdapter$DismissAction();

    public final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((Dialog) o);
        return i1pg5te5c_2.Na2t25st;
    }

    public ItemMenuAdapter$DismissAction() {
        super(1);
    }
}
