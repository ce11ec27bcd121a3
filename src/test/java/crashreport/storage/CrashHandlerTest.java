/*
 * Tests the crash handler's cycle. An uncaught exception is written as a pending report and passed
 * on to the previous default handler. The next start hands pending reports to
 * CrashRecoveryService, or holds them back on mobile data. setUp swaps in a default handler that
 * records what reaches it, and tearDown restores the saved handler and clears
 * CrashHandler.instance. start() mimics an app launch: it drops the singleton, installs the
 * handler again and runs the main looper for up to 5 s so the startup work posted there completes.
 */
package crashreport.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import Zennolor.g2iaao21.IoUtils;
import belvera.storage.ReportDirs;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
    private final List<Throwable> passedOn = new ArrayList<Throwable>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is set before CrashHandler.install runs, so the crash handler finds it as the
        // handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
    }

    @After
    public void tearDown() {
        CrashHandler.instance = null;
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    /** What a new start of the app does for the crash reports. */
    private void start() {
        CrashHandler.instance = null;
        CrashHandler.install(app);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void crashOnAThreadIsReportedPassedOnAndPickedUpAtTheNextStart() throws Exception {
        start();
        RuntimeException crash = new IllegalStateException("boom", new IOException("disk full"));
        Thread thread = new Thread(() -> {
            // Thrown on a plain thread, so the crash goes through the default uncaught-exception
            // path.
            throw crash;
        });
        thread.start();
        thread.join();

        assertEquals(1, passedOn.size());
        assertEquals(crash, passedOn.get(0));
        List<File> kept = CacheCleaner.listPendingReports(app);
        assertEquals(1, kept.size());
        String trace = IoUtils.readFile(kept.get(0));
        // The trace is the assertion message, so a failure shows it; both the crash and its cause
        // must appear in it.
        assertTrue(trace, trace.contains("java.lang.IllegalStateException: boom"));
        assertTrue(trace, trace.contains("Caused by: java.io.IOException: disk full"));
        // The crash alone starts no service; pending reports are picked up only at the next start.
        assertNull(shadowOf(app).getNextStartedService());

        start();
        Intent recovery = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), recovery.getComponent().getClassName());
        // While recovery runs a stop receiver is registered, and it is gone once the service has
        // handled the intent.
        assertNotNull(CrashHandler.instance.recoveryManager.stopReceiver);

        // With the hidden names empty, no report archive can be made of the trace: it stays for a later try.
        Robolectric.buildIntentService(CrashRecoveryService.class, recovery).handleIntent();
        ShadowLooper.idleMainLooper();
        assertNull(CrashHandler.instance.recoveryManager.stopReceiver);
        // The same files are still pending after the service ran.
        assertEquals(kept, CacheCleaner.listPendingReports(app));
    }

    @Test
    public void onMobileDataManyReportsWaitForAnotherNetwork() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Writes three one-byte reports, named by the current time in seconds, that time minus 1
        // and that time minus 2.
        for (int i = 0; i < 3; i++) {
            IoUtils.writeFile(new byte[]{1}, new File(ReportDirs.getPrivateDir(app), String.valueOf(System.currentTimeMillis() / 1000 - i)));
        }
        start();
        // On mobile data these three reports start no service; an action receiver is registered
        // instead.
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(CrashHandler.instance.recoveryManager.actionReceiver);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once the network is Wi-Fi, the next start sends the reports.
        start();
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pendingReportsSortOldestFirstHoweverFarApart() throws Exception {
        // The gap of 2 000 000 000 000 is far beyond the int range, so the order must come from
        // comparing the full long values.
        long old = 1_000_000_000_000L, recent = old + 2_000_000_000_000L;
        // the hidden report suffix reads "", so a name's last four characters are taken for it
        for (long time : new long[]{recent, old}) {
            // The files are written newest first, so the listing has to reorder them.
            IoUtils.writeFile(new byte[]{1}, new File(ReportDirs.getPrivateDir(app), "r_" + time + "abcd"));
        }
        List<File> reports = CacheCleaner.listPendingReports(app);
        assertEquals("r_" + old + "abcd", reports.get(0).getName());
        assertEquals("r_" + recent + "abcd", reports.get(1).getName());
    }
}
