/*
 * Drives one download through the store behind DownloadManager and checks the order of events that
 * a registered listener receives. Robolectric's shadow of the system download manager stands for
 * the system service, and the test sets each status on it by hand. init installs the store. The
 * file is then enqueued and its request is stepped through pending, running and paused, with the
 * store told after each step. The run ends with the system's completion broadcast.
 */
package lib.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.ads.base.AdProvider;
import app.download.ProgressListener;
import lib.download.store.DownloadStore;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();

    /**
     * A minimal provider for init. createStore returns null, yet the test still expects a
     * DownloadStore to be installed.
     */
    static class Provider extends AdProvider {
        @Override
        public app.download.DownloadManager createStore() {
            return null;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public long getTimeoutMillis() {
            return 0;
        }
    }

    @Test
    public void listenersFollowADownloadFromCreationToCompletion() {
        // init must run before store is read; the casts below depend on the instanceof check.
        DownloadManager.init(app, new Provider());
        assertTrue(DownloadManager.store instanceof DownloadStore);
        DownloadStore store = (DownloadStore) DownloadManager.store;
        store.addReporter(new Recorder());

        // enqueue returns the id the system download manager assigned, and the shadow request is
        // looked up by that id through DownloadStore.system.
        long id = store.enqueue(app, "https://example.invalid/a.apk", app.getCacheDir().getPath(), "a.apk", true, false);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(DownloadStore.system(app)).getRequest(id));
        // Each status change is followed by onStateChanged so the store reads it. In the expected
        // list, PENDING maps to "wait", RUNNING with 10 of 100 bytes to "progress 10/100", and
        // PAUSED to "pause".
        request.setStatus(android.app.DownloadManager.STATUS_PENDING);
        store.onStateChanged(app, id);
        request.setStatus(android.app.DownloadManager.STATUS_RUNNING);
        // Bytes and total size are set before onStateChanged so the progress report carries them.
        request.setBytesSoFar(10);
        request.setTotalSize(100);
        store.onStateChanged(app, id);
        request.setStatus(android.app.DownloadManager.STATUS_PAUSED);
        store.onStateChanged(app, id);
        // SUCCESSFUL is not followed by onStateChanged, so "complete" must come from the broadcast
        // below, which is delivered once the main looper idles.
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        // The system announces the finished download
        app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(List.of("create", "prepared a.apk", "wait", "progress 10/100", "pause", "complete"), events);
        // The store's own status query must agree with the last status set on the shadow request.
        assertEquals(android.app.DownloadManager.STATUS_SUCCESSFUL, store.queryDownloadStatus(app, id));
    }

    /**
     * Records each callback as a short string. start and failed never appear in the expected list,
     * so either one firing would fail the comparison.
     */
    class Recorder implements ProgressListener {
        public void onStart(long id) { events.add("start"); }
        public void onPrepared(long id, String name) { events.add("prepared " + name); }
        public void onProgress(long id, long done, long total) { events.add("progress " + done + "/" + total); }
        public void onFailed(long id, String error) { events.add("failed"); }
        public void onComplete(long id, String file) { events.add("complete"); }
        public void onCreate(long id) { events.add("create"); }
        public void onPause(long id) { events.add("pause"); }
        public void onWait(long id, int reason) { events.add("wait"); }
    }
}
