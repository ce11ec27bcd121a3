/*
 * Builds a CrashInfo from a fresh timestamped directory and file from ReportDirs, plus a throwable
 * that may be null.
 */
package crashreport.storage;

import android.content.Context;

import belvera.storage.ReportDirs;
import reporting.bundle.CrashInfo;

public class CrashReportFactory {
    public static CrashInfo createReport(Context context, Throwable throwable) {
        return new CrashInfo(ReportDirs.createTimestampDir(context), ReportDirs.createTimestampFile(context), throwable);
    }
}
