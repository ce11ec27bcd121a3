/*
 * Covers the app's first start under Robolectric. This includes the launcher's agreement dialog,
 * accepting it, declining it in two steps, which screens may start before agreement, a push
 * action, and a stored attribution. All tests share one FlagStore instance, and each test that
 * needs a first start disables the flag at its beginning. After each click, idle lets a second of
 * main-looper time pass.
 */
package trade.chatgpt.matrix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.melrodex.yuji.R;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.main.common.ObfuscatedStrings.dialog.PermissionLabels;
import app.tinker.TinkerLoader;
import chatgpt.MainActivity;
import framework.modules.common.services.IdentityProvider;
import platform.app.lifecycle.LifecycleEvent;
import sdk.app.core.host.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FlagStore flag = FlagStore.Holder.INSTANCE.getInstance();

    /**
     * The second lets delayed work posted by click handlers run, and keeps a following tap from
     * landing too soon after the previous one.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstStartAsksThenAcceptRunsTheAgreedChainAndOpensTheMainScreen() {
        // With the flag off, building MainActivity shows the agreement dialog.
        flag.disable(app);
        // What the registrants put in at attach is what the locators read.
        assertSame(PermissionLabels.INSTANCE, IdentityProvider.locator.getInstance());

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Tapping R.id.d6 is treated as accepting the agreement.
        dialog.findViewById(R.id.d6).performClick();
        idle();
        // Accepting enables the flag, installs the loader, starts ChatWebActivity and finishes the
        // launcher.
        assertTrue(flag.isEnabled(app));
        assertTrue(TinkerLoader.isInstalled());
        assertEquals("chatgpt.ChatWebActivity", shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // With the agreement given, the launcher asks nothing and goes straight on.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the first launcher's dialog is in the shown list, so the second launcher showed no
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("chatgpt.ChatWebActivity", shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushActionBringsTheAppToTheFront() {
        // All arguments are empty or false, yet the launcher activity is still started from the
        // application context.
        AgreementReporter.INSTANCE.invoke("", "", false, "");
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineTakesTwoStepsAndCloses() {
        flag.disable(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The first tap on R.id.ts replaces the text in R.id.u3 with R.string.qi and keeps the
        // screen open.
        dialog.findViewById(R.id.ts).performClick();
        idle();
        assertEquals(app.getString(R.string.qi), ((TextView) dialog.findViewById(R.id.u3)).getText().toString());
        assertFalse(activity.isFinishing());

        // The second tap finishes the screen without enabling the flag or starting another screen.
        dialog.findViewById(R.id.ts).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(flag.isEnabled(app));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void beforeTheAgreementOnlyTheAllowedScreensStart() {
        flag.disable(app);
        // With the flag off, a plain Activity finishes at once, while MainActivity, which hosts
        // the agreement dialog, stays open.
        assertTrue(Robolectric.buildActivity(Activity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aStoredAttributionReachesTheListenersOfTheMainProcess() {
        // The app waits for the attribution; once it is stored, AppLifecycle's attribution work runs.
        AppConfig.Holder.INSTANCE.getInstance().storeAttribution(app, LifecycleEvent.COMPLETE);
        // The looper is not idled here, so "reported" must already be set in the "attribution"
        // preferences when storeAttribution returns.
        assertTrue(app.getSharedPreferences("attribution", 0).getBoolean("reported", false));
    }
}
