package app.messaging.push.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.sdk.push.core.notification.ClickActivity;
import com.wasp.sdk.jpush.JPushInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.work.Data;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.messaging.push.core.handler.MessageStore;
import app.messaging.push.core.model.MessageModel;
import app.messaging.push.core.parser.MessageParser;
import chatgpt.MainActivity;
import lib.report.core.api.ReportSdk;
import report.server.ReportServer;
import sdk.core.api.SdkFacade;
import sdk.modules.push.plugin.AttributionInitializer;
import sdk.service.config.sync.ReportScheduler;
import belrovan.pushdb.PushDbHelper;
import support.net.ApiCallback;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final String MESSAGE = "{\"messageType\":\"1\",\"module\":\"7\",\"messageId\":\"m1\",\"sid\":\"s1\","
            + "\"time\":\"1700000000000\",\"body\":\"{\\\"card_style\\\":2,\\\"id\\\":5,\\\"title\\\":\\\"Sale\\\","
            + "\\\"description\\\":\\\"Half price today\\\",\\\"action_main\\\":\\\"https://example.com/a\\\"}\"}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStore() {
        PushDbHelper.instance = null;
    }

    // The engine's settings come from the served configuration (under the empty key, as its keys are hidden), read
    // through the config SDK that the agreed chain starts; the push initializer of the agreed chain then starts the
    // engine with them and the app's own action callback.
    @Test
    public void aServedConfigurationStartsTheEngineAndAMessageIsStoredShownAndItsTapRunsItsAction() throws Exception {
        ReportServer server = new ReportServer();
        server.setConfig("push", 7, Collections.singletonMap("", "7"));
        System.setProperty("report.host", server.url());
        try {
            ReportSdk.init(app, "", false, null);
            ReportScheduler.scheduleReport(Data.EMPTY, 0);
            for (int i = 0; i < 50 && !"7".equals(SdkFacade.getStringOrDefault("", "")); i++) Thread.sleep(100);
        } finally {
            System.clearProperty("report.host");
            server.stop();
        }
        new AttributionInitializer().initialize(app);
        // The stored value took the agreement flag's key (both hidden, so ""): the next start reads a flag again.
        FlagStore.Holder.INSTANCE.getInstance().disable(app);

        // A message without a number where one belongs is dropped; the next one still comes through.
        assertTrue(JPushInit.deliver("{\"messageType\":\"x\",\"module\":\"7\",\"messageId\":\"m0\",\"body\":\"{}\"}"));
        assertTrue(JPushInit.deliver(MESSAGE));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 250 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(5);
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Stored, and marked as shown.
        try (Cursor c = PushDbHelper.getReadableDb(app).query("push_messages", new String[]{"msg_id", "msg_status", "msg_sid"},
                null, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("m1", c.getString(0));
            assertEquals(1, c.getInt(1));
            // No expiry time is given, and the rest of the message is still read.
            assertEquals("s1", c.getString(2));
        }

        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        ClickActivity click = Robolectric.buildActivity(ClickActivity.class, tap).create().get();
        // The action brings the app to the front through its launcher screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(click.isFinishing());
    }

    @Test
    public void aRegistrationWithNoPushHostFailsThroughItsCallback() {
        List<Exception> errors = new ArrayList<>();
        MessageStore.register(app, "client", "token", new ApiCallback(app) {
            @Override
            public void onResult(int status, String message, JSONObject result, Bundle bundle) {
                fail("answered: " + status);
            }

            @Override
            public void onError(Exception e) {
                errors.add(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }

    @Test
    public void aTappedOfflineMessageWithoutItsNumbersKeepsItsIdAndSid() {
        MessageModel model = MessageParser.parseMessageUnchecked("{\"messageId\":\"m1\",\"body\":\"hi\",\"sid\":\"s1\"}");
        assertEquals("m1", model.messageId);
        assertEquals("s1", model.sid);
    }
}
