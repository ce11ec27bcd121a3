package app.lifecycle;

import android.content.Context;

import app.ads.base.AdProvider;

/** Holds the application context for the download and update parts; lib.download.DownloadManager.init sets it. */
public class UpdateReceiver {
    public static final UpdateReceiver instance = new UpdateReceiver();

    public Context context;

    public static UpdateReceiver getInstance() {
        return instance;
    }

    public void attach(Context context) {
        // The application context is kept so that a passed Activity isn't held. Where
        // getApplicationContext returns null, the given context is kept instead.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        // Null until attach has been called.
        return context;
    }

    // The provider the download part was started with (null before): it may take over the download toasts.
    public AdProvider getSettings() {
        return lib.download.DownloadManager.provider;
    }
}
