package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
