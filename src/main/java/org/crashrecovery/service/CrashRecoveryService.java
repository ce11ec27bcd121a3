package org.crashrecovery.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.util.Iterator;

import Zennolor.g2iaao21.IoUtils;
import app.device.info.store.DeviceStore;
import belvera.storage.ReportDirs;
import crashreport.config.ReportInfo;
import crashreport.storage.CacheCleaner;
import crashreport.storage.ReportBytes;
import sdk.app.core.host.StringDecoder;

/**
 * Started by crashreport.storage.CrashRecoveryManager while crash reports wait: makes a report archive of each
 * crash trace kept since an earlier run (CacheFileIterator) and stores it beside the others, then tells the
 * manager, in the broadcast its ServiceStopReceiver listens for, whether all were done. The code names no server
 * that the archives would go on to.
 */
public class CrashRecoveryService extends IntentService {

    public CrashRecoveryService() {
        super("CrashRecoveryService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent leaves the process name null in the reply broadcast.
        String processName = intent == null ? null : intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean done = true;
        Iterator<ReportBytes> reports = CacheCleaner.iterateReports(this,
                new ReportInfo(getPackageName(), null, DeviceStore.getStoredId(this)));
        while (reports.hasNext()) {
            ReportBytes report = reports.next();
            try {
                // A missing report counts as a failure, like a failed write.
                if (report == null) {
                    throw new IOException();
                }
                IoUtils.writeFile(report.firstPart, ReportDirs.getMarkedFile(this, ReportDirs.createTimestampFile(this)));
                // Removed only after its archive is written; a report that failed is not removed.
                reports.remove();
            } catch (IOException e) {
                done = false;
            }
        }
        // Runs whatever the outcome, and before the broadcast.
        CacheCleaner.pruneCrashFiles(this);
        // done is true only when every report was archived; with no reports at all it stays true.
        sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), done)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), processName));
    }
}
