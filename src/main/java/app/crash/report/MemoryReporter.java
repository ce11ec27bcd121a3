/*
 * Records used and maximum heap as formatted properties of the crash report and, for an
 * OutOfMemoryError, writes an hprof heap dump into the report's backend files. The dump needs free
 * space on the data partition above the used heap plus 100 MiB, and an IOException there is
 * swallowed so the properties still stand.
 */
package app.crash.report;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.crash.report.CrashHandler;
import crashkit.report.store.ReportStore;
import reporting.bundle.CrashInfo;

import java.io.File;
import java.io.IOException;

/**
<p>Adds the heap usage to the crash report. On an OutOfMemoryError a heap dump is written
 when the data partition has enough free space for it.</p>
 */
public class MemoryReporter extends CrashHandler {

    @Override
    public void handleCrash(CrashInfo reportBuilder, Thread brokenThread, Throwable exception) {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is current heap minus its free part, e.g. total 64 MiB with 16 MiB free gives
        // 48 MiB, while maxMemory is the limit the heap may grow to.
        long heapUsed = runtime.totalMemory() - runtime.freeMemory();
        long heapMax = runtime.maxMemory();

        reportBuilder.getPropertyWriter().putValue(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), formatBytes(heapUsed));
        reportBuilder.getPropertyWriter().putValue(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), formatBytes(heapMax));

        try {
            long availableStorage = availableStorageBytes();
            boolean isOOM = exception instanceof OutOfMemoryError;
            // Strict comparison: with 48 MiB used, free space must exceed 148 MiB.
            boolean enoughStorage = availableStorage > heapUsed + 100L * 1024L * 1024L;
            if (isOOM && enoughStorage) {
                File heapDump = reportBuilder.getBackendFiles().getFile(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
                Debug.dumpHprofData(heapDump.getAbsolutePath());
                reportBuilder.setStorageMode(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), ReportStore.StorageMode.SIGNATURE);
            }
        } catch (IOException e) {
        }
    }
    
    
    public static boolean isMatch(String fileName){
        return sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fileName);
    }

    /**
     * Divides by 1024 at most twice with truncation, adding a decoded suffix per step: 1023 stays
     * 1023, 1536 gives 1 with the first suffix, 5,242,880 gives 5 with the second.
     */
    public static String formatBytes(long bytes) {
        String sizePrefix = null;
        long memory = bytes;
        if (memory >= 1024) {
            sizePrefix = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
            memory /= 1024;
            if (memory >= 1024) {
                sizePrefix = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
                memory /= 1024;
            }
        }

        StringBuilder builder = new StringBuilder(Long.toString(memory));
        if (sizePrefix != null) {
            builder.append(sizePrefix);
        }
        return builder.toString();
    }

    @SuppressWarnings("deprecation")
    public static long availableStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The long getters exist from API 18; older releases widen to long before multiplying to
        // avoid int overflow.
        if (Build.VERSION.SDK_INT >= 18) {
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            return (long) stat.getBlockSize() * stat.getAvailableBlocks();
        }
    }
}
