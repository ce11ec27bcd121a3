/*
 * Drives LoginManager's SMS-code sign-in against a local AccountService that each test starts
 * fresh, and also covers app sign-in and a restored LoginHandler. setUp starts the service and
 * binds the manager to a new activity. tearDown releases the manager before it stops the service.
 * The shared result reference carries each callback's outcome: the helpers wait until it is set,
 * then read and clear it, so the next step starts from null.
 */
package app.shared.core.manager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.app.Activity;
import android.os.Bundle;
import app.account.sdk.core.login.LoginHandler;
import app.sync.CacheRecord;
import account.service.AccountService;
import app.shared.core.manager.user.UserManager;
import framework.modules.common.services.SettingsStore;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private AccountService service;
    private Activity activity;
    private final LoginManager manager = LoginManager.getInstance();
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        service = AccountService.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.init(activity);
    }

    @After
    public void tearDown() {
        manager.release();
        service.stop();
    }

    private void sendCode(String phone) {
        // Success stores "sent" and failure stores whatever the error callback gets; getAndSet
        // keeps only the latest value.
        manager.sendSmsCode(activity, phone, () -> result.getAndSet("sent"), code -> result.getAndSet(code));
        await(() -> result.get() != null);
        assertEquals("sent", result.getAndSet(null));
    }

    private Object signIn(String code) {
        manager.loginWithSmsCode(activity, code, () -> result.getAndSet("in"), message -> result.getAndSet("refused " + message));
        await(() -> result.get() != null);
        // Returns "in", or "refused " followed by the message, and clears the reference for the
        // next call.
        return result.getAndSet(null);
    }

    @Test
    public void theCodeSentToTheNumberSignsItInOnceAndSignOutDropsTheToken() {
        sendCode("13800000000");
        // The service keeps the code it sent for each phone number in sms, so the test signs in
        // with exactly that code.
        assertEquals("in", signIn(service.sms.get("13800000000")));
        assertFalse(manager.getToken().isEmpty());
        UserManager.getInstance().refresh();
        assertEquals("u13800000000", SettingsStore.getInstance().getUserId());
        // The same code is refused the second time, so a code signs in only once.
        assertTrue(String.valueOf(signIn(service.sms.get("13800000000"))).startsWith("refused"));

        manager.logout();
        assertNull(manager.getToken());
        assertEquals("", SettingsStore.getInstance().getUserId());
    }

    @Test
    public void anotherCodeIsRefused() {
        sendCode("13800000001");
        // Picks a code that differs from the sent one: if the sent code is 000000, 000001 is used
        // instead.
        String wrong = service.sms.get("13800000001").equals("000000") ? "000001" : "000000";
        assertTrue(String.valueOf(signIn(wrong)).startsWith("refused"));
        assertNull(manager.getToken());
    }

    @Test
    public void withoutWeChatItsSignInReportsWeChatMissing() {
        manager.loginWithApp(activity, () -> Unit.INSTANCE, message -> result.getAndSet(message));
        // No wait is needed here: the failure is reported during the call, because the required
        // app is not installed on the test device.
        assertEquals("WeChat is not installed", result.get());
    }

    @Test
    public void aRestoredSignInWithNeitherNameNorTokenFinishesPreparing() throws Exception {
        // Handler type 8 is used as given. Restoring it from an empty Bundle finds neither a name
        // nor a token and calls onPrepareFinish before restore returns, as the assertion right
        // after it shows.
        LoginHandler handler = LoginHandler.LoginHandlerFactory.createHandler(activity, 8);
        handler.restore(new Bundle(), new LoginManager.Listener() {
            @Override
            public void onPrepareFinish() {
                result.set("prepared");
            }

            @Override
            public void onLoginSuccess(CacheRecord record) {
            }

            @Override
            public void onLoginFailed(int code, String message) {
            }
        });
        assertEquals("prepared", result.get());
    }
}
