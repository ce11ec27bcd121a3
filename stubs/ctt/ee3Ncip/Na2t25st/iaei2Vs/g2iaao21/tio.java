// Stand-in for a dialog library that the code names only under scrambled names (ctt.ee3Ncip...g2iaao21) and that
// this build cannot identify or fetch. tio is its Dialog; tio.Na2t25st its builder: V3V sets the content layout,
// g5ii whether the dialog can be cancelled, a1o whether a touch outside cancels it, and N2t2tttee(theme) builds it.
// The builder's subclass binds the content in tgoV5ooie and may add a view above (i2Vg33sts) and below (galnonix).
package ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class tio extends ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st {

    public tio(Activity activity) {
        super(activity);
    }

    public tio(Context context, int theme) {
        super(context, theme);
    }

    public abstract static class Na2t25st {
        public final Activity activity;
        private int layout;
        private boolean cancelable = true;
        private boolean cancelOnTouchOutside = true;

        public Na2t25st(Activity activity) {
            this.activity = activity;
        }

        public Na2t25st V3V(int layout) {
            this.layout = layout;
            return this;
        }

        public Na2t25st g5ii(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Na2t25st a1o(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public tio N2t2tttee(int theme) {
            tio dialog = new tio(activity, theme);
            LinearLayout frame = new LinearLayout(dialog.getContext());
            frame.setOrientation(LinearLayout.VERTICAL);
            itooit23V_2 holder = new itooit23V_2(frame);
            View top = i2Vg33sts(dialog, holder, dialog.getContext());
            if (top != null) {
                frame.addView(top);
            }
            View content = LayoutInflater.from(dialog.getContext()).inflate(layout, frame, false);
            frame.addView(content);
            View bottom = galnonix(dialog, holder, dialog.getContext());
            if (bottom != null) {
                frame.addView(bottom);
            }
            dialog.setContentView(frame);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            tgoV5ooie(dialog, new tgoV5ooie_2(content), dialog.getContext());
            return dialog;
        }

        public abstract void tgoV5ooie(tio dialog, tgoV5ooie_2 content, Context context);

        public abstract View i2Vg33sts(tio dialog, itooit23V_2 frame, Context context);

        public abstract View galnonix(tio dialog, itooit23V_2 frame, Context context);
    }
}
