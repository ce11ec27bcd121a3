package sdk.service.config.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Data;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ctt.settings.StatusProbe;
import report.server.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReportServer server;

    @Before
    public void pointAtTheStandIn() throws Exception {
        server = new ReportServer();
        System.setProperty("report.host", server.url());
    }

    @After
    public void stop() {
        System.clearProperty("report.host");
        server.stop();
    }

    @Test
    public void aFetchedConfigurationChangesWhatTheCodeReads() throws Exception {
        assertEquals(1, StatusProbe.INSTANCE.getCode());
        // The probe's key is hidden, so the configuration gives the value under the empty key.
        server.setConfig("remote", 7, Collections.singletonMap("", "2"));

        ReportScheduler.scheduleReport(Data.EMPTY, 0);
        for (int i = 0; i < 50 && StatusProbe.INSTANCE.getCode() == 1; i++) Thread.sleep(100);

        assertEquals(1, server.configRequests.size());
        assertEquals(2, StatusProbe.INSTANCE.getCode());
    }

    @Test
    public void aFailedFetchKeepsTheDefaults() throws Exception {
        server.refuse(true);
        assertEquals(false, new ConfigFetchTask(Data.EMPTY).call());
        assertEquals(1, StatusProbe.INSTANCE.getCode());
    }
}
