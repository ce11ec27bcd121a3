package matrix.app.core.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melrodex.yuji.R;

import framework.modules.common.services.SettingsStore;

/** What the main screen's drawer links to (the menu and guide pages) and the device description users send us. */
public final class DeviceInfo {
    public static final Companion Companion = new Companion();
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public String getMenuUrl(Context context) {
        return context.getString(R.string.web_menu_url);
    }

    public String getGuideUrl(Context context) {
        return context.getString(R.string.web_guide_url);
    }

    // Device, system, app version and the signed-in user's id, on one line.
    public String getDeviceText(Context context) {
        // Stays empty when the package can't be found, so the line still builds with a blank
        // version.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Shape: manufacturer and model, then Android release, then app name and version, then
        // user id, comma-separated on one line.
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", "
                + context.getString(R.string.app_name) + " " + version + ", " + SettingsStore.getInstance().getUserId();
    }

    /**
     * Kotlin-style companion; every call returns the one shared instance.
     */
    public static final class Companion {
        public DeviceInfo getInstance() {
            return INSTANCE;
        }
    }
}
