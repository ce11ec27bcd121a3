/*
 * A process-wide singleton that answers the registry's tracker queries from two sources: the
 * fields filled by attach or setup, and live lookups through the stored context (secure settings,
 * package manager, connectivity, runtime memory, preferences, resources). attach sets only the
 * context, package name and start time. setup also sets the application, debug flag, app name and
 * version code. Until setup runs, those extra fields stay null, false or zero. Every getter that
 * touches context needs attach or setup to have run first, because context starts out null.
 */
package analytics.sdk.core.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.melrodex.yuji.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import priberen.galnonix.device.ProcessNameUtils;
import sdk.core.base.config.Registry;

/**
 * The SDK's tracker: answers for the app from the values it was set up with and from the device.
 */
public final class DefaultSdkInfo implements Registry.Tracker {
    /**
     * Built when the class loads, so every caller shares this one instance and its fields.
     */
    private static final DefaultSdkInfo INSTANCE = new DefaultSdkInfo();

    private Application application;
    private Context context;
    private boolean debug;
    private String packageName;
    private String appName;
    private int versionCode;
    private long startTime;

    public static DefaultSdkInfo getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        // The application context is kept so the singleton holds no activity; a later call
        // replaces the context and package name and resets the start time.
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        this.startTime = System.currentTimeMillis();
    }

    /**
     * The context becomes the application itself, and the package name is the one passed in, not
     * necessarily the context's own.
     */
    public void setup(Application application, int buildNumber, String version, boolean debug, String packageName,
                      String appName, int versionCode) {
        this.application = application;
        this.context = application;
        this.debug = debug;
        this.packageName = packageName;
        this.appName = appName;
        this.versionCode = versionCode;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getDeviceId() {
        // Read from the system's secure settings on each call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppId() {
        return packageName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppLabel() {
        // The label is a CharSequence loaded from the manifest; String.valueOf turns it into a
        // String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** When the SDK was set up, in milliseconds; callers measure the time since the start with it. */
    @Override
    public long getCacheSize() {
        return startTime;
    }

    @Override
    public String getSplitName() {
        // The country code of the default locale, for example "US" for en_US, or an empty string
        // when the locale names no country.
        return Locale.getDefault().getCountry();
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public long getTotalMemory() {
        // This and getAvailableMemory describe the process's Java heap, not device RAM:
        // totalMemory is the heap currently reserved, and freeMemory the unused part of it.
        return Runtime.getRuntime().totalMemory();
    }

    @Override
    public long getAvailableMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    /** Whether this process is the app's main one, whose name is the package name. */
    @Override
    public boolean checkPackageMatch() {
        // Compares the context's package, not the stored packageName, with the running process's
        // name, so a process named "pkg:remote" gives false.
        return context.getPackageName().equals(ProcessNameUtils.getProcessName());
    }

    @Override
    public boolean isDebugEnabled() {
        return debug;
    }

    @Override
    public boolean isOfflineMode() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline; getActiveNetwork
        // needs API 23.
        return manager == null || manager.getActiveNetwork() == null;
    }

    @Override
    public boolean isAppInstalled() {
        // Looks up the stored packageName, which setup may have set to a value other than the
        // context's package; an unknown name gives false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isDebugBuild() {
        // Taken from the manifest's debuggable flag, independently of the debug value passed to
        // setup.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getIconRes() {
        return context.getApplicationInfo().icon;
    }

    @Override
    public List<String> getTags() {
        // Always the shared, immutable empty list.
        return Collections.emptyList();
    }

    @Override
    public String getChannelId() {
        // Read from the app's string resources on each call.
        return context.getString(R.string.channel);
    }

    /** The install's client id, made once and kept. */
    @Override
    public String getServerUrl() {
        SharedPreferences prefs = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE);
        String id = prefs.getString("client_id", null);
        // The first call creates a random UUID and saves it with apply, an asynchronous write;
        // later calls read it back. Clearing the app's data makes a new one.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", id).apply();
        }
        return id;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public long getInstallTime() {
        try {
            // 0 when the app's own package can't be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
