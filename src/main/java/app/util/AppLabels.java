package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.update.info.AppInfo;

/** The name a toast gives an app: its title, else this app's label. */
public final class AppLabels {

    public static CharSequence getDisplayName(Context context, CharSequence title, AppInfo info) {
        // A null or empty title falls back to this app's label from the package manager.
        return TextUtils.isEmpty(title) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : title;
    }
}
