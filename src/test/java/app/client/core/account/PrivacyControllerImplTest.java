/*
 * Checks the privacy controller that RegisterPrivacyService puts into the ServiceRegistry. It
 * covers four things: that every lookup returns the same instance, that sign-out and account
 * closing act on the user id stored under SettingsStore.KEY_USER_ID, that a login request opens
 * the SMS sign-in screen only when the user is signed out, and that a blank message is refused.
 * Each test starts with the flag on, no stored user id and a fresh Activity. The callbacks append
 * their names to events, so the order in which they ran can be checked.
 */
package app.client.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import assistant.app.core.dialog.confirm.ConfirmDialog;
import com.blankj.utilcode.util.SPUtils;
import com.melrodex.yuji.R;
import framework.modules.common.services.PrivacyController;
import framework.modules.common.services.SettingsStore;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import platform.app.lifecycle.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class PrivacyControllerImplTest {
    private Activity activity;
    private PrivacyController controller;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        // Removing the user id, with a synchronous commit, makes each test start signed out;
        // signIn stores "u1" again.
        SPUtils.getInstance().remove(SettingsStore.KEY_USER_ID, true);
        // Registration has to run before PrivacyController.Companion.getInstance is called in the
        // next line.
        RegisterPrivacyService.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        controller = PrivacyController.Companion.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Function0<Unit> record(String event) {
        return () -> {
            events.add(event);
            return Unit.INSTANCE;
        };
    }

    private static void signIn() {
        SPUtils.getInstance().put(SettingsStore.KEY_USER_ID, "u1");
    }

    @Test
    public void registeredUnderTheLocatorFormsTheCallersUse() {
        assertTrue(controller instanceof PrivacyControllerImpl);
        assertSame(controller, PrivacyController.Companion.getLocator());
        assertSame(controller, PrivacyController.locator.getInstance());
    }

    @Test
    public void signOutAsksThenClearsTheSignIn() {
        signIn();
        controller.signOut(activity, record("out"), record("kept"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        // Cancel runs the second callback ("kept") and leaves the sign-in in place, so isAgreed
        // stays true.
        dialog.findViewById(R.id.confirm_cancel).performClick();
        assertTrue(controller.isAgreed());
        controller.signOut(activity, record("out"), record("kept"));
        // Confirm runs the first callback ("out") and clears the sign-in, so events reads kept
        // then out, and the dialog is closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertFalse(controller.isAgreed());
        assertEquals(List.of("kept", "out"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closeAccountNeedsASignIn() {
        // Signed out, closing runs the failure callback; signed in, it runs the success callback
        // and clears the stored id to "".
        controller.closeAccount(activity, record("closed"), record("failed"));
        signIn();
        controller.closeAccount(activity, record("closed"), record("failed"));
        assertEquals(List.of("failed", "closed"), events);
        assertEquals("", SettingsStore.getInstance().getUserId());
    }

    @Test
    public void requestLoginOpensTheSignInScreenUnlessSignedIn() {
        // Signed out, the sign-in screen is started and no callback runs; signed in, no screen
        // starts and "in" runs at once.
        controller.requestLogin(activity, record("in"), record("failed"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(chatgpt.SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        signIn();
        controller.requestLogin(activity, record("in"), record("failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("in"), events);
    }

    @Test
    public void anEmptyMessageIsRefused() {
        // A single space counts as blank, so it is refused with the dialogs_message_empty text as
        // the reason.
        controller.showMessage(activity, " ", record("sent"), reason -> {
            events.add("refused " + reason);
            return Unit.INSTANCE;
        });
        controller.showMessage(activity, "hello", record("sent"), reason -> Unit.INSTANCE);
        // Idling the main looper runs the queued callbacks before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("refused " + activity.getString(R.string.dialogs_message_empty), "sent"), events);
    }
}
