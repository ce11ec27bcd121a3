/*
 * Link span for the privacy part of the login agreement text, with the same behavior as
 * AgreementSpan. A tap opens WebViewActivity with its string, which PhoneLoginActivity takes from
 * AppInfo's getAndroidId, and the text is drawn bold, without underline, in the ColorResIds.resId
 * color.
 */
package chatgpt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.main.core.common.ColorResIds;

public final class PrivacySpan extends ClickableSpan {
    private final Context context;
    private final String text;

    public PrivacySpan(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.Launcher.launch(WebViewActivity.Companion, context, text, null, 4, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(context, ColorResIds.resId));
    }
}
