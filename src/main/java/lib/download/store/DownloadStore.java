/*
 * Wraps the system download service. enqueue hands it a request and announces the new id. Later
 * calls find a download by that id through query. listen registers a receiver that reads each
 * completion broadcast back and turns it into one of the base class's notifications. The status
 * methods return the system's own constants, so callers compare against statusFinish and the
 * others rather than fixed numbers.
 */
package lib.download.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import app.download.DownloadManager;

/**
 * The app's download store: runs each download through the system's android.app.DownloadManager and turns the
 * states it reports into the {@link DownloadManager} notifications.
 */
public class DownloadStore extends DownloadManager {

    /**
     * Looked up on every call rather than kept, so any Context can be passed.
     */
    public static android.app.DownloadManager system(Context context) {
        return (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public long enqueue(Context context, String url, String destDir, String destFileName, boolean override, boolean showNotification) {
        // Delegates with a null referer, so no Referer header is added.
        return enqueue(context, url, null, destDir, destFileName, override, showNotification);
    }

    @Override
    public long enqueue(Context context, String url, String referer, String destDir, String destFileName, boolean override, boolean showNotification) {
        File dest = new File(destDir, destFileName);
        // With override false, an existing file at the destination is left in place.
        if (override && dest.exists()) {
            dest.delete();
        }
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        if (!TextUtils.isEmpty(referer)) {
            request.addRequestHeader("Referer", referer);
        }
        request.setDestinationUri(Uri.fromFile(dest));
        // True keeps the notification after completion; false shows it only while the download
        // runs, so a notification appears either way.
        request.setNotificationVisibility(showNotification
                ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : android.app.DownloadManager.Request.VISIBILITY_VISIBLE);
        long downloadId = system(context).enqueue(request);
        // Listeners hear of the new id before the system starts the transfer; later states arrive
        // only through onStateChanged.
        notifyDownloadCreate(downloadId);
        notifyStartDownloadPrepared(downloadId, destFileName);
        return downloadId;
    }

    @Override
    public boolean isDownloading(int status) {
        // Pending and running count as downloading; paused, failed, successful and the -1 of an
        // unknown id do not.
        return status == android.app.DownloadManager.STATUS_PENDING || status == android.app.DownloadManager.STATUS_RUNNING;
    }

    @Override
    public boolean isDownloading(Context context, long downloadId) {
        return isDownloading(queryDownloadStatus(context, downloadId));
    }

    @Override
    public int statusFailed() {
        return android.app.DownloadManager.STATUS_FAILED;
    }

    @Override
    public int statusFinish() {
        return android.app.DownloadManager.STATUS_SUCCESSFUL;
    }

    @Override
    public int statusPause() {
        return android.app.DownloadManager.STATUS_PAUSED;
    }

    @Override
    public int statusStart() {
        return android.app.DownloadManager.STATUS_RUNNING;
    }

    public Cursor query(Context context, long downloadId) {
        // An empty cursor is closed here and reported as null, so every non-null result already
        // sits on its row and the caller must close it.
        Cursor cursor = system(context).query(new android.app.DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    @Override
    public int queryDownloadStatus(Context context, long downloadId) {
        Cursor cursor = query(context, downloadId);
        if (cursor == null) {
            // -1 matches none of the system's status constants, so an unknown or removed id is
            // neither downloading nor finished.
            return -1;
        }
        try {
            return cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean isDownloaded(Context context, long downloadId) {
        File file = queryDownloadLocalFile(context, downloadId);
        // Both checks are needed: a successful row whose file was deleted afterwards gives false.
        return queryDownloadStatus(context, downloadId) == statusFinish() && file != null && file.exists();
    }

    @Override
    public File queryDownloadLocalFile(Context context, long downloadId) {
        Cursor cursor = query(context, downloadId);
        if (cursor == null) {
            return null;
        }
        try {
            String uri = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
            // A null local URI gives a null file instead of a parse failure.
            return uri == null ? null : new File(Uri.parse(uri).getPath());
        } finally {
            cursor.close();
        }
    }

    @Override
    public void cancel(Context context, long downloadId) {
        // Removing the id from the system also deletes its partly or fully downloaded file.
        system(context).remove(downloadId);
    }

    // Reads the download's state from the system and tells the listeners
    public void onStateChanged(Context context, long downloadId) {
        Cursor cursor = query(context, downloadId);
        if (cursor == null) {
            return;
        }
        try {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_REASON));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The status picks one notification. For example, running with 0 bytes so far counts
            // as a start, while running with 2048 of 10240 bytes reports progress with those two
            // numbers.
            if (status == android.app.DownloadManager.STATUS_PENDING) {
                notifyDownloadOnWait(downloadId, reason);
            } else if (status == android.app.DownloadManager.STATUS_RUNNING && done <= 0) {
                notifyDownloadStart(downloadId);
            } else if (status == android.app.DownloadManager.STATUS_RUNNING) {
                notifyProgressChanged(downloadId, done, total);
            } else if (status == android.app.DownloadManager.STATUS_PAUSED) {
                notifyDownloadPaused(downloadId);
            } else if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
                notifyDownloadSuccess(downloadId, uri == null ? null : Uri.parse(uri).getPath());
            } else {
                // Any other status, which here means failed, is reported with its reason code as
                // text.
                notifyDownloadFailed(downloadId, String.valueOf(reason));
            }
        } finally {
            cursor.close();
        }
    }

    // The system announces each finished download (done or failed)
    public void listen(Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the id extra gives -1, for which query finds no row, so
                // nothing is notified.
                onStateChanged(context, intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
            }
        };
        IntentFilter filter = new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33, a receiver registered at runtime must say whether it is exported; exported
        // lets the system's download process deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
