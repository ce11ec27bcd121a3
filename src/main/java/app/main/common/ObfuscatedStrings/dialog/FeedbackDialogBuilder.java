/*
 * Fills the dialog's views once the base builder has created it, then wires both buttons. The body
 * is styled text with two tappable links, for terms of use and privacy policy, and each link opens
 * either through an intent or in the in-app web view. The accept button accepts in one tap. The
 * second button does not decline directly: its listener rewrites the dialog in place, and only a
 * later tap runs onDecline.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import sdk.app.core.host.StringDecoder;

import chatgpt.WebViewActivity;

import com.melrodex.yuji.R;

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.itooit23V_2;
import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tgoV5ooie_2;
import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import daltarix.bridge.DaltarixCheck;

public final class FeedbackDialogBuilder extends tio.Na2t25st {

   public final Function0<Unit> onAccept;

   public final Function0<Unit> onDecline;

   public final ComponentActivity activity;

   /**
    * The activity goes both to the base builder and to a field, because the link handlers start
    * activities from it.
    */
   public FeedbackDialogBuilder(ComponentActivity activity, Function0<Unit> onAccept, Function0<Unit> onDecline) {
      super(activity);
      this.activity = activity;
      this.onAccept = onAccept;
      this.onDecline = onDecline;
   }

   @Override
   public void tgoV5ooie(tio dialog, tgoV5ooie_2 builder, final Context context) {
      TextView title = (TextView)dialog.findViewById(R.id.u3);
      if (title != null) {
         title.setText(R.string.qh);
      }

      final TextView content = (TextView)dialog.findViewById(R.id.tr);
      // SpanUtils styles apply to the segment appended just before them, so each append gets its
      // own colour and a 13 sp size, and appendLine ends a line.
      final SpanUtils stringSpan = SpanUtils.with(content);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.appendLine();
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.appendLine();
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.appendLine();
      // From the fourth segment on, no line breaks are added, so the plain text and both links run
      // on in one paragraph.
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The click span colours this segment with R.color.hn, leaves it without underline and calls
      // openTermsOfUse with the captured context and activity when tapped.
      stringSpan.setClickSpan(ContextCompat.getColor(context, R.color.hn), false,
              it -> openTermsOfUse(context, this.activity, it));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setClickSpan(ContextCompat.getColor(context, R.color.hn), false,
              it -> openPrivacyPolicy(context, this.activity, it));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(context, R.color.bp));
      stringSpan.setFontSize(13, true);
      // create() builds the spanned text and, because the builder was started with the content
      // TextView, sets it on that view.
      stringSpan.create();
      final TextView acceptButton = (TextView)dialog.findViewById(R.id.d6);
      if (acceptButton != null) {
         acceptButton.setText(R.string.a5);
      }

      if (acceptButton != null) {
         // One tap here accepts: the listener dismisses the dialog and then runs onAccept.
         acceptButton.setOnClickListener(new DismissClickListener(dialog, this.onAccept));
      }
      final TextView feedback = (TextView)dialog.findViewById(R.id.ts);
      if (feedback != null) {
         feedback.setText(R.string.mh);
      }

      if (feedback != null) {
         // The listener gets every view and the dialog, so it can rewrite the title, body and
         // labels in place. feedback is known to be non-null at this point, and that listener
         // relies on it.
         feedback.setOnClickListener(new SupportLinksClickListener(title, content, context, this.activity, acceptButton, feedback, dialog, this.onDecline));
      }
   }

   /**
    * The URL comes from LinkUrls for the given context. The intent path starts it from the
    * activity, while the web view path uses the context.
    */
   public static final void openTermsOfUse(Context context, ComponentActivity activity, View it) {
      // Either hands the link to another app or shows it in the in-app web view.
      if (DaltarixCheck.isEnabled()) {
         Uri uri = Uri.parse(LinkUrls.Companion.termsOfUseUrl(context));
         // The intent's action is decoded at call time and paired with the parsed URI.
         activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
      } else {
         // Mask 4 leaves the third argument at its default.
         WebViewActivity.Companion.open$default(WebViewActivity.Launcher, context, LinkUrls.Companion.termsOfUseUrl(context), null, 4, null);
      }

   }

   public static final void openPrivacyPolicy(Context context, ComponentActivity activity, View it) {
      if (DaltarixCheck.isEnabled()) {
         Uri uri = Uri.parse(LinkUrls.Companion.privacyPolicyUrl(context));
         activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
      } else {
         WebViewActivity.Companion.open$default(WebViewActivity.Launcher, context, LinkUrls.Companion.privacyPolicyUrl(context), null, 4, null);
      }

   }

   @Override
   public View i2Vg33sts(tio dialog, itooit23V_2 builder, Context context) {
      return null;
   }

   @Override
   public View galnonix(tio dialog, itooit23V_2 builder, Context context) {
      return null;
   }
}
