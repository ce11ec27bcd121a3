/*
 * Tests the SMS sign-in screen against a local AccountService, started in setUp and stopped in
 * tearDown. tearDown also logs out, so every test begins signed out. The click helper performs a
 * view click and drains the main looper, toast reads the latest toast's message view, and
 * requestCode ticks the agreement, enters a number, asks for a code and waits for sign-in to
 * enable. The tests cover refusals, sign-in with the right code, a wrong code, and the WeChat
 * button with no WeChat installed.
 */
package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import account.service.AccountService;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import base.privacy.agreement.manager.PrivacyManager;
import app.shared.core.manager.login.LoginManager;
import com.melrodex.yuji.R;
import framework.modules.common.services.SettingsStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginActivityTest {
    private AccountService service;
    private SmsLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        // Created before the screen is built; its sms map records the code sent for each phone
        // number, which the tests read back.
        service = AccountService.start(0);
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // LoginManager is a shared singleton, so clearing the token here keeps one test's sign-in
        // from reaching the next, whose null-token checks depend on it.
        LoginManager.getInstance().logout();
        service.stop();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the screen's toasts (utilcode's) carry their text in their view
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet; otherwise it returns the text of
        // android.R.id.message in the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    // the number gets a code: the button counts down and sign-in opens once the service answered
    private void requestCode(String phone) {
        click(R.id.button_container);
        screen.phoneInput.setText(phone);
        click(R.id.send_code_button);
        // Straight after the request the button is disabled and its text is the get-code label
        // followed by an opening parenthesis, the countdown form.
        assertFalse(screen.sendCodeButton.isEnabled());
        assertTrue(screen.sendCodeButton.getText().toString().startsWith(screen.getString(R.string.login_get_code) + "("));
        // The login button enables only after the service has answered, so it is awaited rather
        // than checked at once.
        await(screen.loginButton::isEnabled);
        assertTrue(service.sms.containsKey(phone));
    }

    @Test
    public void withoutAgreementOrNumberNoCodeIsAskedFor() {
        click(R.id.send_code_button);
        assertEquals(screen.getString(R.string.login_agreement_required), toast());
        click(R.id.button_container);
        click(R.id.send_code_button);
        assertEquals(screen.getString(R.string.login_phone_empty), toast());
        // Seven digits, shorter than the eleven-digit numbers the other tests use, so the format
        // check refuses it.
        screen.phoneInput.setText("1380000");
        click(R.id.send_code_button);
        assertEquals(screen.getString(R.string.login_phone_invalid), toast());
        // None of the three refusals reached the service: no code was recorded for any number.
        assertTrue(service.sms.isEmpty());
    }

    @Test
    public void theRightCodeSignsInAndClosesTheScreen() {
        requestCode("13800000000");
        // Uses the exact code the service recorded for this number.
        screen.codeInput.setText(service.sms.get("13800000000"));
        // Submits number and code; the answer arrives asynchronously, so finishing is awaited
        // before the toast and token are checked.
        click(R.id.forgot_text);
        await(screen::isFinishing);
        assertEquals(screen.getString(R.string.login_success), toast());
        assertFalse(LoginManager.getInstance().getToken().isEmpty());
        // The stored user id is the number prefixed with u: 13800000000 gives u13800000000.
        assertEquals("u13800000000", SettingsStore.getInstance().getUserId());

        // the main screen shows the signed-in state; signing out there, once confirmed, drops the token
        PrivacyManager.start(RuntimeEnvironment.getApplication());
        ChatWebActivity main = Robolectric.buildActivity(ChatWebActivity.class).setup().get();
        assertEquals(View.GONE, main.binding.loginButton.getVisibility());
        // extraLayout opens the sign-out confirmation; confirm_ok accepts it, after which the
        // token is null and the sign-in screen is started again.
        main.binding.extraLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertNull(LoginManager.getInstance().getToken());
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefused() {
        requestCode("13800000002");
        // Always types a code that differs from the sent one: 000001 if the service sent 000000,
        // otherwise 000000.
        screen.codeInput.setText(service.sms.get("13800000002").equals("000000") ? "000001" : "000000");
        click(R.id.forgot_text);
        await(() -> screen.getString(R.string.login_code_invalid).equals(toast()));
        // After the refusal the code input is emptied, the screen stays open and no token is
        // stored.
        assertEquals("", screen.codeInput.getText().toString());
        assertFalse(screen.isFinishing());
        assertNull(LoginManager.getInstance().getToken());
    }

    @Test
    public void weChatSignInReportsWeChatMissing() {
        click(R.id.button_container);
        click(R.id.close_image);
        assertEquals(screen.getString(R.string.login_app_not_installed), toast());
    }
}
