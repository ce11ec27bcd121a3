/*
 * Installs once per process: records launch times in AppUtils.LaunchInfo, creates the singleton
 * with a fixed list of collectors, wraps the existing default uncaught handler, and schedules the
 * recovery manager's evaluation. recordCrash offers a throwable to the collectors in order, and
 * any one of them may consume it. Otherwise a report is built, each collector fills it, and it is
 * written as an archive. If no archive file results, the stack trace is saved as a file named by
 * the time in the private directory. recordCrash catches every Throwable, so recording never
 * throws into its caller.
 */
package crashreport.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import Zennolor.N2t2tttee.CrashConfig;
import Zennolor.g2iaao21.IoUtils;
import Zennolor.tgoV5ooie.HandlerWrappers;
import app.crash.report.CacheFileReporter;
import app.crash.report.CommandOutputCollector;
import app.crash.report.CrashLogHandler;
import app.crash.report.DelegatingHandler;
import app.crash.report.MemoryReporter;
import app.crash.report.StorageInfoReporter;
import belvera.storage.ReportDirs;
import common.AppUtils;
import crash.check.Checker;
import reporting.bundle.CrashInfo;

/**
 * The crash capture. {@link #install} (at the start) puts the handler chain of {@link HandlerWrappers} in front
 * of the thread's default handler and has CrashRecoveryManager look after the reports kept so far.
 * {@link #recordCrash} lets the collectors of app.crash.report fill a report and stores it as an archive beside
 * the others (CacheCleaner.listReports); when no archive comes of it, the stack trace is kept in ReportDirs'
 * private directory, where CacheFileIterator makes a report of it at a later start.
 */
public class CrashHandler {

    /**
     * Set once by install and null until then, so recordCrash does nothing before install.
     */
    public static CrashHandler instance;

    public final Context context;
    public final List<app.crash.report.CrashHandler> handlers = new ArrayList<app.crash.report.CrashHandler>();
    public final CrashRecoveryManager recoveryManager;

    public CrashHandler(Context context, CrashConfig config) {
        this.context = context;
        // Order matters: intercept and handleCrash run in list order, so DelegatingHandler gets
        // the first chance to consume a crash.
        handlers.add(new DelegatingHandler());
        handlers.add(new CrashLogHandler(context));
        handlers.add(new MemoryReporter());
        handlers.add(new StorageInfoReporter());
        handlers.add(new CommandOutputCollector());
        handlers.add(new CacheFileReporter(context));
        recoveryManager = new CrashRecoveryManager(context, config);
    }

    public static synchronized void install(Context context) {
        // A second install returns early, keeping the first handler chain and launch times.
        if (instance != null) {
            return;
        }
        // Both are whole seconds; an uptime of 12,345 ms is stored as 12.
        AppUtils.LaunchInfo.startTimeSec = System.currentTimeMillis() / 1000;
        AppUtils.LaunchInfo.startUptimeSec = SystemClock.uptimeMillis() / 1000;
        AppUtils.LaunchInfo.isSessionValid = true;
        // The application context is preferred so the singleton holds no activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The checker starts with no known packages.
        CrashConfig config = new CrashConfig(true, new Checker(new ArrayList<String>()));
        instance = new CrashHandler(appContext, config);
        Thread.setDefaultUncaughtExceptionHandler(
                HandlerWrappers.wrap(Thread.getDefaultUncaughtExceptionHandler(), config));
        instance.recoveryManager.scheduleEvaluation(5000);
    }

    public static void recordCrash(Throwable throwable) {
        try {
            if (instance != null) {
                instance.record(Thread.currentThread(), throwable);
            }
        } catch (Throwable t) {
        }
    }

    /** Puts what CrashRecoveryService is started for into its intent. */
    public static void attachReport(Intent intent, IoUtils.ReportKind kind, Object report, CrashConfig config) {
        // The extras are keyed by class name, so readers must use the same keys; a report that is
        // not Parcelable is left out.
        intent.putExtra(IoUtils.ReportKind.class.getName(), kind);
        intent.putExtra(CrashConfig.class.getName(), config);
        if (report instanceof Parcelable) {
            intent.putExtra(CrashInfo.class.getName(), (Parcelable) report);
        }
    }

    public void record(Thread thread, Throwable throwable) {
        for (app.crash.report.CrashHandler handler : handlers) {
            // The first CONSUMED result ends recording: no report, no archive and no trace file.
            if (handler.intercept(thread, throwable) == app.crash.report.CrashHandler.HandlerResult.CONSUMED) {
                return;
            }
        }
        // The report is created only after every collector has declined to consume the crash.
        CrashInfo report = CrashReportFactory.createReport(context, throwable);
        for (app.crash.report.CrashHandler handler : handlers) {
            try {
                // Each collector is isolated, so one that fails does not stop the rest.
                handler.handleCrash(report, thread, throwable);
            } catch (Throwable t) {
            }
        }
        File archive = ReportDirs.getMarkedFile(context, report.getDir());
        try {
            CacheCleaner.writeArchive(context, report, archive);
        } catch (Throwable t) {
        }
        // The report is cleared after the write, whether or not the write succeeded.
        report.clear();
        // The fallback checks for the file, not for an exception, so a missing archive from any
        // cause leads to the raw trace.
        if (!archive.isFile()) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            CacheCleaner.pruneCrashFiles(context);
            try {
                // The file name is the epoch time in seconds, so 1,234,567 ms gives "1234".
                IoUtils.writeFile(trace.toString().getBytes(StandardCharsets.UTF_8),
                        new File(ReportDirs.getPrivateDir(context), String.valueOf(System.currentTimeMillis() / 1000)));
            } catch (Throwable t) {
            }
        }
    }
}
