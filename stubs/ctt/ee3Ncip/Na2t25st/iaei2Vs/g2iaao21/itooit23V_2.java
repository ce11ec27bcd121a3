// Part of the stand-in for the scrambled dialog library (see tio): the frame that holds the dialog's views.
package ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21;

import android.view.ViewGroup;

public final class itooit23V_2 {
    public final ViewGroup frame;

    public itooit23V_2(ViewGroup frame) {
        this.frame = frame;
    }
}
