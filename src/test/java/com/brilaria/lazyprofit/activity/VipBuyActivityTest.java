/*
 * Tests the store and refund entry points of the facade taken from CrashInfoFactory's companion
 * instance. setUp enables the flag store, starts the agreed work, builds a plain source activity
 * and takes the facade. Each test calls one facade method on that activity, checks which screen
 * the resulting intent targets, then builds that screen from the intent. The store test also
 * inspects the fragment in vip_fragment_container.
 */
package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.bootstrap.CrashInfoFactory;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.core.base.WebPageFragment;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import base.privacy.agreement.manager.PrivacyManager;
import com.melrodex.yuji.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipBuyActivityTest {
    private Activity from;
    private KeyboardUtils client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.Holder.INSTANCE.getInstance().enable(app);
        PrivacyManager.start(app); // the agreed work starts the pay SDK's host
        from = Robolectric.buildActivity(Activity.class).setup().get();
        client = CrashInfoFactory.companion.getInstance().getFacade();
    }

    // showAd opens the store screen, which hosts the store page: its web view in the page, the page's bridge attached.
    @Test
    public void showAdOpensTheStoreWithItsPage() {
        // Every argument after the activity is null except one -1; the test only needs the call to
        // start the store screen.
        client.showAd(from, null, null, -1, null, null, null, null, null, null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());

        VipBuyActivity store = Robolectric.buildActivity(VipBuyActivity.class, next).setup().get();
        Fragment page = store.getSupportFragmentManager().findFragmentById(R.id.vip_fragment_container);
        assertTrue(page instanceof WebPageFragment);
        WebPageFragment fragment = (WebPageFragment) page;
        // The page's web view must be a direct child of the fragment's footer layout, and it must
        // carry a JavaScript interface.
        assertSame(fragment.binding.footerLayout, fragment.webView.getParent());
        assertNotNull(shadowOf(fragment.webView).getJavascriptInterface(""));
        // The URL the web view loaded last must be the fragment's own pageUrl.
        assertEquals(fragment.pageUrl, shadowOf(fragment.webView).getLastLoadedUrl());
    }

    @Test
    public void theRefundPageOpens() {
        client.startRefund(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RefundH5Activity.class.getName(), next.getComponent().getClassName());
        // isShown on the decor view confirms the refund screen got through setup and is visible.
        assertTrue(Robolectric.buildActivity(RefundH5Activity.class, next).setup().get().getWindow().getDecorView().isShown());
    }
}
