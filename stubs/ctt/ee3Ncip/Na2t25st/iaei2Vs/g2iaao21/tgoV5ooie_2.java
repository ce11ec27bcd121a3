// Part of the stand-in for the scrambled dialog library (see tio): the dialog's content view, handed to the builder.
package ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21;

import android.view.View;

public final class tgoV5ooie_2 {
    public final View view;

    public tgoV5ooie_2(View view) {
        this.view = view;
    }
}
