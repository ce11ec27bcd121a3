package app.download.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.lifecycle.UpdateReceiver;

/** The main screen's side of the downloads: keeps the download folder clean, and shows the downloads list. */
public final class DownloadManager {

    // Removes downloaded files that no download record uses any more (off the main thread); nothing before the
    // download part has started (lib.download.DownloadManager.init).
    public static void refresh() {
        final app.download.DownloadManager store = lib.download.DownloadManager.store;
        // There is nothing to clean before the download part has set up its store, or while the
        // receiver has no context.
        if (store == null || UpdateReceiver.getInstance().getContext() == null) {
            return;
        }
        // Cleaning walks the download folder, so it runs on its own thread.
        new Thread(() -> {
            try {
                store.clearUnUsedFiles(UpdateReceiver.getInstance().getContext());
            } catch (RuntimeException e) {
                // no download directory on this device: nothing to clean
            }
        }, "download-refresh").start();
    }

    // The system's list of downloads, where the device has one.
    public static void open(Activity activity) {
        try {
            // On devices without a downloads app, ActivityNotFoundException is ignored and nothing
            // opens.
            activity.startActivity(new Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS));
        } catch (ActivityNotFoundException e) {
        }
    }
}
