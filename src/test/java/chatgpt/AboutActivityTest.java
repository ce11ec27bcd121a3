/*
 * Builds the about screen after enabling the flag store, then checks its title and version texts.
 * It then clicks each of the two clickable spans in the action text. For each click it checks that
 * the started intent opens the web view screen with the URL string resource for that link.
 */
package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.widget.TextView;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import com.melrodex.yuji.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppsNameAndVersionAndOpensItsLinks() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Yuji", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertEquals("1.0.1", ((TextView) activity.findViewById(R.id.versionText)).getText().toString());
        TextView links = activity.findViewById(R.id.actionView);
        // getSpans over the full text length collects every ClickableSpan attached to the action
        // text; the test expects exactly two, with index 0 linking to the privacy page and index 1
        // to the terms page.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The policy and the agreement: the addresses the consent dialog links to.
        spans[0].onClick(links);
        // getNextStartedActivity removes and returns the oldest unread start, so each click's
        // intent is read straight after that click.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_url), page.getStringExtra(""));
        spans[1].onClick(links);
        assertEquals(activity.getString(R.string.terms_url), shadowOf(activity).getNextStartedActivity().getStringExtra(""));
    }
}
