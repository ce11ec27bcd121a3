package appcore.shared.main.config;

import android.content.Context;

/**
 * The version and device values that the About screen shows, from the registered services: the version name and its
 * build tag (the patch revision) from app.core.common.info.AppInfo, the device's uuid from sdk.app.core.api.AppInfo.
 */
public final class DeviceInfo {
    /**
     * Companion.getInstance() answers this same INSTANCE on every call, so all callers share one
     * DeviceInfo.
     */
    public static final Companion Companion = new Companion();
    static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Each getter asks its locator for the service on every call; nothing is cached here.
     */
    public String getVersionName(Context context) {
        return app.core.common.info.AppInfo.locator.get().getVersionName(context);
    }

    public String getBuildTag(Context context) {
        // The build tag is whatever getRevision reports.
        return app.core.common.info.AppInfo.locator.get().getRevision(context);
    }

    public String getUuid(Context context) {
        // The uuid comes from the other AppInfo service.
        return sdk.app.core.api.AppInfo.locator.getInstance().getUuid(context);
    }

    public static final class Companion {
        public DeviceInfo getInstance() {
            return INSTANCE;
        }
    }
}
