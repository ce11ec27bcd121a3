/*
 * Second stage of the dialog, run when the second button is tapped in the first stage. It rewrites
 * the title and body in place with the app name, the same two policy links and a line quoting the
 * accept button's label. The accept button keeps its listener. The second button is relabelled and
 * switched to the decline listener.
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

import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import daltarix.bridge.DaltarixCheck;

public final class SupportLinksClickListener extends OnDebouncingClickListener {

   public final TextView title;

   public final TextView content;

   public final Context context;

   public final ComponentActivity activity;

   public final TextView acceptButton;

   public final TextView feedback;

   public final tio dialog;

   public final Function0<Unit> onDecline;

   /**
    * All views and the dialog come from the builder's view hook. title and acceptButton may be
    * null, but feedback is passed only when it is non-null.
    */
   public SupportLinksClickListener(final TextView title, final TextView content, final Context context, final ComponentActivity activity, final TextView acceptButton, final TextView feedback, final tio dialog, final Function0<Unit> onDecline) {
      super();
      this.title = title;
      this.content = content;
      this.context = context;
      this.activity = activity;
      this.acceptButton = acceptButton;
      this.feedback = feedback;
      this.dialog = dialog;
      this.onDecline = onDecline;
   }

   @Override
   public void onDebouncingClick(View it) {
      TextView title = this.title;
      if (title != null) {
         title.setText(R.string.qi);
      }

      // This is a fresh SpanUtils on the same TextView, so create() below replaces the first-stage
      // body instead of adding to it.
      SpanUtils stringSpan = SpanUtils.with(this.content);
      // The first segment puts the installed app's name, read through AppUtils, between two
      // decoded pieces.
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName()
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // As in the first stage, the link segments call this class's static handlers with the stored
      // context and activity.
      stringSpan.setClickSpan(ContextCompat.getColor(this.context, R.color.hn), false,
              clickedView -> openTermsOfUse(this.context, this.activity, clickedView));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setClickSpan(ContextCompat.getColor(this.context, R.color.hn), false,
              clickedView -> openPrivacyPolicy(this.context, this.activity, clickedView));
      stringSpan.setFontSize(13, true);
      stringSpan.appendLine();
      stringSpan.appendLine();
      // The closing segment embeds the R.string.a5 label through the activity, so it matches the
      // text the accept button shows.
      stringSpan.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activity.getString(R.string.a5)
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
      stringSpan.setForegroundColor(ContextCompat.getColor(this.context, R.color.bp));
      stringSpan.setFontSize(13, true);
      stringSpan.create();
      TextView acceptButton = this.acceptButton;
      if (acceptButton != null) {
         // The label is set again, and the first-stage listener stays, so accepting still
         // dismisses the dialog and runs onAccept.
         acceptButton.setText(R.string.a5);
      }

      // No null check is done here because this listener is only attached to a non-null feedback
      // view.
      this.feedback.setText(R.string.mi);
      // Swapping the listener ends this stage: the next tap dismisses the dialog and declines.
      this.feedback.setOnClickListener(new DismissClickListenerAlt(this.dialog, this.onDecline));
   }

   /**
    * With DaltarixCheck enabled, the URL is started as an intent from the activity; otherwise it
    * opens in WebViewActivity with the context.
    */
   public static final void openTermsOfUse(Context context, ComponentActivity activity, View it) {
      // Either hands the link to another app or shows it in the in-app web view.
      if (DaltarixCheck.isEnabled()) {
         Uri uri = Uri.parse(LinkUrls.Companion.termsOfUseUrl(context));
         activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
      } else {
         // Mask 4 leaves the third argument at its default.
         WebViewActivity.Companion.open$default(WebViewActivity.Launcher, context, LinkUrls.Companion.termsOfUseUrl(context), null, 4, null);
      }

   }

   /**
    * Privacy-policy counterpart of openTermsOfUse, taking its URL from LinkUrls.
    */
   public static final void openPrivacyPolicy(Context context, ComponentActivity activity, View it) {
      if (DaltarixCheck.isEnabled()) {
         Uri uri = Uri.parse(LinkUrls.Companion.privacyPolicyUrl(context));
         activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
      } else {
         WebViewActivity.Companion.open$default(WebViewActivity.Launcher, context, LinkUrls.Companion.privacyPolicyUrl(context), null, 4, null);
      }

   }
}
