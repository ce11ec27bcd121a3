/*
 * Starts WebActivity with a URL under EXTRA_URL and checks the binding's QMUIWebView against it.
 * Then it checks that the top bar's back item closes the screen.
 */
package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import com.melrodex.yuji.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    // The titled page screen loads the given page with JavaScript on; its title bar's back button closes it.
    @Test
    public void showsThePageUnderItsTitleBar() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, "https://example.com/agreement");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        QMUIWebView page = activity.getBinding().webView;
        // The page must have loaded exactly the URL given in the intent extra.
        assertEquals("https://example.com/agreement", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // Uses the QMUI top bar's stock left-back view id, so the click goes through the bar's own
        // back button.
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
