/*
 * Adds or removes a RecordStore entry for one download, built from its file name, the signature of
 * its stored details and a given status. The stored details are read through DownloadInfoPrefs.
 * When their status differs, they are first copied with the new status, because computeSignature
 * hashes the status. The preferences themselves are not rewritten here.
 */
package app.download;

import android.content.Context;

public class DownloadStatusUpdater {


    public static void updateDownloadStatus(Context context, String fileName, int status, boolean deletion) {
        RecordStore recordStore = RecordStore.getInstance(context);

        DownloadInfo downloadInfo = DownloadInfoPrefs.getDownloadInfo(context, fileName);

        if (downloadInfo.status != status) {
            // Every field other than status is carried over unchanged.
            downloadInfo = new DownloadInfo(
                    fileName,
                    downloadInfo.referer,
                    status,
                    downloadInfo.category,
                    downloadInfo.priority,
                    downloadInfo.method,
                    downloadInfo.headers,
                    downloadInfo.body,
                    downloadInfo.bodyText,
                    downloadInfo.cookie,
                    downloadInfo.source,
                    downloadInfo.description,
                    downloadInfo.altText,
                    downloadInfo.path,
                    downloadInfo.token,
                    downloadInfo.note,
                    downloadInfo.encoding,
                    downloadInfo.checksum,
                    downloadInfo.flags,
                    downloadInfo.createdAt);
        }

        // The signature is computed after the status swap, so it equals what computeSignature
        // gives for the stored details with this status.
        RecordStore.Record record = RecordStore.create(fileName, DownloadInfoPrefs.computeSignature(downloadInfo), status);

        // deletion chooses between remove and add for the same record.
        if (deletion) {
            recordStore.remove(record);
        } else {
            recordStore.add(record);
        }

    }
}
