// Part of the stand-in for the scrambled dialog library (see tio): its base Dialog, which tio and the app's
// app.main.core.ui.ContentDialog extend (ContentDialog named it vendor.ui.resources.dialog.base.CustomDialog).
package ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21;

import android.app.Dialog;
import android.content.Context;

public class Na2t25st extends Dialog {

    public Na2t25st(Context context) {
        super(context);
    }

    public Na2t25st(Context context, int theme) {
        super(context, theme);
    }
}
