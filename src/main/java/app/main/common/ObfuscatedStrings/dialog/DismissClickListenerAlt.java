package app.main.common.ObfuscatedStrings.dialog;

import android.view.View;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;
import ctt.itooit23V.Na2t25st.N2t2tttee.g2iaao21_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListenerAlt extends g2iaao21_2 {

   public final tio dialog;
   public final Function0<Unit> onDecline;

   public DismissClickListenerAlt(tio dialog, Function0<Unit> onDecline) {
      super();
      this.dialog = dialog;
      this.onDecline = onDecline;
   }

   @Override
   public void N2t2tttee(View it) {
      this.dialog.dismiss();
      this.onDecline.invoke();
   }

}
