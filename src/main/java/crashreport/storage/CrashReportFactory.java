package crashreport.storage;

import android.content.Context;

public class CrashReportFactory {
    public static CacheSnapshot createReport(Context context, Throwable th) {
        return new CacheSnapshot(StoragePaths.createTimestampDir(context), StoragePaths.createTimestampFile(context), th);
    }
}
