package lib.download;

import android.app.Application;

import app.ads.base.AdProvider;
import app.lifecycle.UpdateReceiver;
import lib.download.store.DownloadStore;

/** Starts the download part once the privacy agreement is accepted: the store the provider gives, or DownloadStore. */
public class DownloadManager {
    public static AdProvider provider;
    public static app.download.DownloadManager store;

    public static void init(final Application application, AdProvider adProvider) {
        provider = adProvider;
        UpdateReceiver.getInstance().attach(application);
        // A store from the provider is used; DownloadStore only when it gives none.
        app.download.DownloadManager given = adProvider.getStore();
        store = given != null ? given : new DownloadStore();
        // Only DownloadStore needs the completion broadcast registered.
        if (store instanceof DownloadStore) {
            ((DownloadStore) store).listen(application);
        }
        final app.download.DownloadManager cleaned = store;
        // Cleanup runs off the calling thread; a RuntimeException there ends only this thread, not
        // startup.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cleaned.clearUnUsedFiles(application);
                } catch (RuntimeException e) {
                    // no download directory on this device: nothing to clean
                }
            }
        }, "download-cleanup").start();
    }
}
