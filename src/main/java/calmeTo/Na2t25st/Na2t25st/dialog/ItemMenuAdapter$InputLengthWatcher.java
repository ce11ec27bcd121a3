package calmeTo.Na2t25st.Na2t25st.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

// Enables the confirm button once more than two characters are entered.
public final class ItemMenuAdapter$InputLengthWatcher implements TextWatcher {
    public final Ref.ObjectRef<View> confirmRef;

    public ItemMenuAdapter$InputLengthWatcher(Ref.ObjectRef<View> confirmRef) {
        this.confirmRef = confirmRef;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        
        Integer length = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        
        Intrinsics.checkNotNull(length);
        
        if (length.intValue() > 2) {
            View view = this.confirmRef.element;
            if (view != null) {
                view.setSelected(true);
            }
            View view2 = this.confirmRef.element;
            if (view2 != null) {
                view2.setEnabled(true);
            }
        } else {
            View view3 = this.confirmRef.element;
            if (view3 != null) {
                view3.setSelected(false);
            }
            View view4 = this.confirmRef.element;
            if (view4 != null) {
                view4.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
