/*
 * Accept action for the dialog's first button. On a debounced tap it closes the dialog and then
 * runs the accept callback, so the callback always runs after the dialog is dismissed.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.view.View;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener extends OnDebouncingClickListener {

   public final tio dialog;

   public final Function0<Unit> onAccept;

   public DismissClickListener(tio dialog, Function0<Unit> onAccept) {
      super();
      this.dialog = dialog;
      this.onAccept = onAccept;
   }

   @Override
   public void onDebouncingClick(View it) {
      this.dialog.dismiss();
      this.onAccept.invoke();
   }
}
