package chatgpt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.shared.core.ui.ColorIds;

import com.brilaria.lazyprofit.activity.WebActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final Context val$context;
    public final String val$url;

    public PrivacyPolicySpan(Context _context, String _url) {
        val$context = _context;
        val$url = _url;
    }

    @Override
    public void onClick(View p1) {
        WebActivity.Launcher.launch(WebActivity.Companion, val$context, val$url, null, 4, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(val$context, ColorIds.linkColor));
    }
}
