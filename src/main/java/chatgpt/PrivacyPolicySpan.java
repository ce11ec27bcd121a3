/*
 * Defines a clickable text span for the privacy-policy link. Tapping it opens the stored URL in
 * WebActivity, and drawing shows it as bold text in the shared link colour with no underline.
 */
package chatgpt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.shared.core.ui.ColorIds;

import com.brilaria.lazyprofit.activity.WebActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public PrivacyPolicySpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        WebActivity.Launcher.launch(WebActivity.Companion, context, url, null, 4, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The base span draws an underline, so it is turned off after calling super.
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(context, ColorIds.linkColor));
    }
}
