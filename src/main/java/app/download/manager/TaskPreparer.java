package app.download.manager;

import android.content.Context;

import app.update.info.AppInfo;

/** Prepares what the download part shows for an app (the toasts of app.toast). */
public interface TaskPreparer {
    /**
     * This AppInfo is app.update.info.AppInfo, not the core one.
     */
    void prepare(Context context, AppInfo info);
}
