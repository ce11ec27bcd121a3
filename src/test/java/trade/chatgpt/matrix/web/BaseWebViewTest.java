package trade.chatgpt.matrix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {

    // What the app runs in a page waits until the page has loaded, then runs in order; a new page waits again.
    @Test
    public void scriptsWaitForTheLoadedPage() {
        BaseWebView view = new BaseWebView(RuntimeEnvironment.getApplication());
        view.loadUrl("https://example.com/");
        view.runScript("first()");
        view.runScript("second()");
        // Nothing runs before the page has finished loading.
        assertNull(shadowOf(view).getLastEvaluatedJavascript());

        view.onPageLoadFinished();
        // Both queued scripts ran in order, and the shadow keeps only the last one.
        assertEquals("second()", shadowOf(view).getLastEvaluatedJavascript());
        view.runScript("third()");
        // Once the page has loaded, a script runs at once.
        assertEquals("third()", shadowOf(view).getLastEvaluatedJavascript());

        view.loadUrl("https://example.com/next");
        view.runScript("fourth()");
        // loading another url makes scripts wait again, so "fourth()" stays queued.
        assertEquals("third()", shadowOf(view).getLastEvaluatedJavascript());
    }
}
