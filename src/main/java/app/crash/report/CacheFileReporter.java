/*
 * Copies each file in a subfolder of the app's external cache directory into the crash report's
 * backend files when a crash is handled. Before listing the folder, it passes a decoded string to
 * a static method that invokeStatic looks up by reflection. A file whose name lacks a decoded
 * prefix gets one added. After each copy, the storage mode for a decoded key is set to CONTENT. A
 * file that throws is skipped and the rest still go.
 */
package app.crash.report;

import android.content.Context;

import app.crash.report.CrashHandler;
import crashkit.report.store.ReportStore;
import reporting.bundle.CrashInfo;

import java.io.File;
import java.lang.reflect.Method;

/**
<p>Attaches the files of a folder in the external cache directory to the crash report.</p>
 */
public class CacheFileReporter extends CrashHandler {

    /**
     * Kept for the handler's lifetime; it is used only to find the external cache directory.
     */
    public final Context appContext;

    public CacheFileReporter(Context context) {
        appContext = context;
    }

    @Override
    public void handleCrash(CrashInfo reportBuilder, Thread brokenThread, Throwable exception) {
        File cacheDirectory = new File(appContext.getExternalCacheDir().getPath() + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheDirectory.exists()) {
            invokeStatic(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // listFiles returns null when the path is not a readable directory, hence the check
            // below.
            File[] cacheFiles =  cacheDirectory.listFiles();
            if (cacheFiles != null) {
                for (File file : cacheFiles) {
                    try {
                        String filename = file.getName();
                        if (!filename.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Prepended only when the check above fails, so an already prefixed
                            // name is not prefixed twice.
                            filename = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}) + filename;
                        }
                        reportBuilder.getBackendFiles().copyTo(filename, file);
                        // Runs only after copyTo returns, because a throw jumps to the catch, and
                        // it repeats with the same decoded key for every copied file.
                        reportBuilder.setStorageMode(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), ReportStore.StorageMode.CONTENT);
                    } catch (Throwable e) {
                        // Skip files that cannot be attached
                    }
                }
            }
        }
    }

    // Calls a static String method looked up by reflection; failures are ignored
    public final void invokeStatic(String signature) {
        try {
            Class<?> clazz = Class.forName(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            method.setAccessible(true);
            // The null receiver works only for a static method, and getMethod finds only public
            // methods taking one String.
            method.invoke(null, signature);
        } catch (Exception e) {
        }
    }
}
