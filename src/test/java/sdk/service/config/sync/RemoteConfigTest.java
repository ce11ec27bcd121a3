package sdk.service.config.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import ctt.settings.StatusProbe;
import report.server.ReportServer;
import sdk.core.api.SdkFacade;
import sdk.core.base.config.Registry;
import sdk.service.config.ConfigDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReportServer server;

    @Before
    public void pointAtTheStandIn() throws Exception {
        server = new ReportServer();
        // The server's url is put into report.host before each test and cleared after it, so no
        // later test reaches a stopped server.
        System.setProperty("report.host", server.url());
    }

    @After
    public void stop() {
        System.clearProperty("report.host");
        server.stop();
        // The stored value took the agreement flag's key (both hidden, so ""): the next start reads a flag again.
        FlagStore.Holder.INSTANCE.getInstance().disable(app);
    }

    // What the code reads changes, through the SDK's reader as well, and a listener for the name hears the value.
    @Test
    public void aFetchedConfigurationChangesWhatTheCodeReads() throws Exception {
        // Before any fetch the probe reads its default of 1.
        assertEquals(1, StatusProbe.INSTANCE.getCode());
        // The probe's key is hidden, so the configuration gives the value under the empty key.
        server.setConfig("remote", 7, Collections.singletonMap("", "2"));
        Registry.setEventDispatcher(ConfigDispatcher.INSTANCE); // as the config SDK's start sets it
        List<String> heard = new ArrayList<>();
        SdkFacade.notifyListener(heard::add, "");

        ReportScheduler.scheduleReport(Data.EMPTY, 0);
        // This polls for up to 50 × 100 ms = 5 s while the fetch runs in the background, and stops
        // early once the code changes.
        for (int i = 0; i < 50 && StatusProbe.INSTANCE.getCode() == 1; i++) Thread.sleep(100);

        // Exactly one config request is expected, with no retries.
        assertEquals(1, server.configRequests.size());
        assertEquals(2, StatusProbe.INSTANCE.getCode());
        assertEquals("2", SdkFacade.getStringOrDefault("", "none"));
        assertEquals(List.of("2"), heard);
    }

    @Test
    public void aFailedFetchKeepsTheDefaults() throws Exception {
        server.refuse(true);
        // When the server refuses, call answers false and the code stays at its default of 1.
        assertEquals(false, new ConfigFetchTask(Data.EMPTY).call());
        assertEquals(1, StatusProbe.INSTANCE.getCode());
    }
}
