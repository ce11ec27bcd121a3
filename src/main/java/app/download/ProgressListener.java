package app.download;

/**
 * Hears a download's progress from the {@link DownloadManager}.
 */
public interface ProgressListener {
    void onStart(long downloadId);

    void onPrepared(long downloadId, String originFilename);

    void onProgress(long downloadId, long downloadBytes, long totalBytes);

    void onFailed(long downloadId, String errorMsg);

    void onWarning(long downloadId, String destFile);

    void onCancel(long downloadId);

    void onComplete(long downloadId);

    void onRetry(long downloadId, int reason);
}
