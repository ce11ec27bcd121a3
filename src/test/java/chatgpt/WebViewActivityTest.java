/*
 * Tests the web page screen. The first test starts it through the companion launcher from a plain
 * activity and then builds it from the captured intent. The second stores a voice note for the
 * current user, fakes the page's load-finished callback, and waits until the script evaluated on
 * the page carries the note's title.
 */
package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.sdk.core.webview.BrowserView;
import framework.modules.common.services.SettingsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import trade.chatgpt.matrix.main.datebase.AudioNote;
import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest;
import trade.chatgpt.matrix.main.util.JsCallWindowTool;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    // A link (the consent dialog's form of the launcher) opens this screen on its page: a pooled container in the
    // layout, loading the page, whose bridge is the page's JavaScript interface and belongs to this screen.
    @Test
    public void aLinkOpensThePageWithItsBridge() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the source activity and the URL are supplied; the remaining arguments keep their
        // defaults.
        WebViewActivity.Companion.open$default(WebViewActivity.Launcher, from, "https://example.com/terms", null, 4, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so the screen reads the same extras the launcher put in.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        BrowserView container = activity.webFragment;
        ShadowWebView page = shadowOf((WebView) container.getWebView());
        assertSame(activity.binding.overlayLayout, container.getParent());
        assertEquals("https://example.com/terms", page.getLastLoadedUrl());
        JsCallWindowTool bridge = container.getJsCallWindowTool();
        assertSame(bridge, page.getJavascriptInterface(BrowserView.JS_INTERFACE));
        // The bridge's activity field points at this screen instance, not at the activity that
        // launched it.
        assertSame(activity, bridge.activity);
    }

    // The page gets the voice notes themselves.
    @Test
    public void thePageGetsTheNotes() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        // Inserted before the screen is built, so the list the page receives after loading already
        // holds this note.
        new AudioNoteManager(RuntimeEnvironment.getApplication()).insertNote(new AudioNote(
                SettingsStore.getInstance().getUserId(), "Lecture one", "/1.wav", null, 1000, "", null, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", "https://example.com/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) activity.webFragment.getWebView());
        // The page's client hears its load finish, as a real load tells it.
        page.getWebViewClient().onPageFinished(activity.webFragment.getWebView(), "https://example.com/");
        // The note list reaches the page asynchronously, so the test waits for the evaluated
        // script to mention the title.
        await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("Lecture one"));
        AudioNoteManagerTest.closeDatabase();
    }
}
