package calmeTo.Na2t25st.Na2t25st.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import iV.stos.tgoV5ooie.ee3Ncip_2;
import iV.stos.tgoV5ooie.o21ois3_2;

// Enables the confirm button once more than two characters are entered.
public final class ItemMenuAdapter$InputLengthWatcher implements TextWatcher {
    public final ee3Ncip_2<View> confirmRef;

    public ItemMenuAdapter$InputLengthWatcher(ee3Ncip_2<View> objectRef) {
        this.confirmRef = objectRef;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        
        Integer length = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        
        o21ois3_2.N2t2tttee(length);
        
        if (length.intValue() > 2) {
            View view = this.confirmRef.tio;
            if (view != null) {
                view.setSelected(true);
            }
            View view2 = this.confirmRef.tio;
            if (view2 != null) {
                view2.setEnabled(true);
            }
        } else {
            View view3 = this.confirmRef.tio;
            if (view3 != null) {
                view3.setSelected(false);
            }
            View view4 = this.confirmRef.tio;
            if (view4 != null) {
                view4.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
