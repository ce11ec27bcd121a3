/*
 * Checks, under Robolectric, that events built with ReportBuilder are queued, sent in batches to a
 * local ReportServer whose address is given through the "report.host" system property, and can be
 * decoded back from the server's list of uploads. Before each test a fresh server is started and
 * the flag is switched on; after each test the property is cleared and the server stopped. The
 * tests cover four cases: a delivered batch is not sent again, a refused upload is kept for the
 * next attempt, events are held while the flag is off, and an empty batch releases the uploader's
 * sending flag.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.sdk.core.analytics.events.ReportBuilder;
import proto.event.record.EventRecord;
import report.server.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReportServer server;

    @Before
    public void pointAtTheStandIn() throws Exception {
        server = new ReportServer();
        // The property is cleared in stop, so no later test keeps the address of a stopped server.
        System.setProperty("report.host", server.url());
        // This is the flag that beforeThePrivacyAgreementEventsStayQueued switches off; while it
        // is off, nothing is uploaded.
        FlagStore.Holder.INSTANCE.getInstance().enable(app);
    }

    @After
    public void stop() {
        System.clearProperty("report.host");
        server.stop();
    }

    // The payloads of the uploaded records with this event id, decoded.
    private String uploaded(int id) throws Exception {
        StringBuilder found = new StringBuilder();
        // toArray iterates over a copy, so upload threads that add bodies meanwhile do not disturb
        // this loop.
        for (String body : server.uploads.toArray(new String[0])) {
            // Each body is a JSON batch with an "events" array; each event holds its id in "en"
            // and its payload in "ev" as Base64 of gzip data, which is decoded back to UTF-8 text.
            JSONArray events = new JSONObject(body).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                if (event.getInt("en") == id) {
                    InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(event.getString("ev"), 0)));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (int b; (b = in.read()) >= 0; ) out.write(b);
                    // The payloads of every matching event in every batch are appended together,
                    // so text uploaded twice appears twice.
                    found.append(out.toString("UTF-8"));
                }
            }
        }
        return found.toString();
    }

    // The queues' delays run on the test clock: it is moved on while the uploads run on their threads.
    private static void pass() throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // With the 60 passes in awaitUploaded, the wait covers up to 18 s on the test clock and at
        // least 6 s of real time.
        Thread.sleep(100);
    }

    private String awaitUploaded(int id, String text) throws Exception {
        // The payloads are returned whether or not the text turned up, so the caller's assertion
        // shows what was actually found.
        for (int i = 0; i < 60 && !uploaded(id).contains(text); i++) pass();
        return uploaded(id);
    }

    @Test
    public void aTrackedEventIsQueuedAndUploadedInABatch() throws Exception {
        // Startup may still be running; awaitInit polls up to 50 times at 100 ms before giving up.
        assertTrue(Analytics.getInstance().isInitialized() || awaitInit());
        new ReportBuilder().errorMessage("page failed").build().send();

        String payload = awaitUploaded(67240565, "page failed");
        assertTrue(payload, payload.contains("\"is_old_user_acm\""));
        JSONObject batch = new JSONObject(server.uploads.get(server.uploads.size() - 1));
        assertEquals(1, batch.getInt("type"));

        // A delivered batch is not sent again with the next one.
        new ReportBuilder().errorMessage("next page").build().send();
        payload = awaitUploaded(67240565, "next page");
        // indexOf equal to lastIndexOf means "page failed" appears only once across all uploads,
        // even after the second batch.
        assertEquals(payload.indexOf("page failed"), payload.lastIndexOf("page failed"));
    }

    @Test
    public void aFailedUploadKeepsTheBatchForTheNextAttempt() throws Exception {
        assertTrue(Analytics.getInstance().isInitialized() || awaitInit());
        server.refuse(true);
        new ReportBuilder().errorMessage("first").build().send();
        // The test waits until the server has refused at least one upload, so the empty result
        // below reflects a failed attempt and not one that never ran.
        for (int i = 0; i < 60 && server.refused.get() == 0; i++) pass();
        assertEquals("", uploaded(67240565));

        server.refuse(false);
        new ReportBuilder().errorMessage("second").build().send();
        // The successful upload must also carry "first", which shows the refused batch was kept.
        assertTrue(awaitUploaded(67240565, "second").contains("first"));
    }

    @Test
    public void beforeThePrivacyAgreementEventsStayQueued() throws Exception {
        FlagStore.Holder.INSTANCE.getInstance().disable(app);
        new ReportBuilder().errorMessage("not yet").build().send();
        // Ten passes (3 s on the test clock) give the queue time in which it would have sent.
        for (int i = 0; i < 10; i++) pass();
        assertEquals("", uploaded(67240565));

        FlagStore.Holder.INSTANCE.getInstance().enable(app);
        new ReportBuilder().errorMessage("agreed").build().send();
        // Once the flag is on, the held event goes out together with the new one.
        assertTrue(awaitUploaded(67240565, "agreed").contains("not yet"));
    }

    @Test
    public void anEmptyBatchLeavesTheQueueFreeToSend() throws Exception {
        List<List<EventRecord>> batches = new ArrayList<>();
        batches.add(new ArrayList<EventRecord>());
        // One batch with no records; afterwards the sending flag must drop back to false.
        Analytics.getInstance().getUploader().sendBatches(batches, null, 1);
        for (int i = 0; i < 20 && Analytics.getInstance().getUploader().sending.get(); i++) pass();
        assertFalse(Analytics.getInstance().getUploader().sending.get());
    }

    private static boolean awaitInit() throws InterruptedException {
        // This waits up to 5 s of real time.
        for (int i = 0; i < 50 && !Analytics.getInstance().isInitialized(); i++) Thread.sleep(100);
        return Analytics.getInstance().isInitialized();
    }
}
