/*
 * Answers the AppInfo questions from the running app. The version fields come from PackageManager,
 * the prefix and channel from string resources, the revision from the manifest's Tinker id, and
 * the name from the application label. It keeps no state, so each call asks Android again. One
 * shared INSTANCE serves all callers.
 */
package app.core.common.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melrodex.yuji.R;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.tinker.loader.util.TinkerIdUtil;

/**
 * {@link AppInfo} from the installed package: its version, the revision in its TINKER_ID, and the app id and
 * channel it was built with.
 */
public final class PackageAppInfo implements AppInfo {
    public static final PackageAppInfo INSTANCE = new PackageAppInfo();

    /**
     * Looks up this app's own package with no flags. The checked NameNotFoundException is rethrown
     * as IllegalStateException, so each version getter can throw that unchecked exception.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getPrefix(Context context) {
        return context.getString(R.string.app_id);
    }

    @Override
    public int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * The build number and the version code are the same value here: both return the package
     * versionCode.
     */
    @Override
    public int getBuildNumber(Context context) {
        return packageInfo(context).versionCode;
    }

    @Override
    public String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    @Override
    public String getRevision(Context context) {
        // Reads TINKER_ID from the manifest and passes it through TinkerIdUtil.stripPrefix; the
        // result is returned as the revision.
        return TinkerIdUtil.stripPrefix(ShareTinkerInternals.getManifestTinkerID(context));
    }

    @Override
    public String getChannel(Context context) {
        return context.getString(R.string.channel);
    }

    @Override
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getAppName(Context context) {
        // loadLabel returns a CharSequence, and String.valueOf turns it into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
