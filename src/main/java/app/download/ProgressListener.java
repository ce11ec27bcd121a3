package app.download;

/** Receives the state changes of the downloads that a {@link DownloadManager} runs. */
public interface ProgressListener {
    /**
     * Each callback carries its download's id, so one listener can follow several downloads.
     */
    void onStart(long downloadId);

    void onPrepared(long downloadId, String originFilename);

    void onProgress(long downloadId, long downloadBytes, long totalBytes);

    void onFailed(long downloadId, String errorMsg);

    void onComplete(long downloadId, String destFile);

    void onCreate(long downloadId);

    void onPause(long downloadId);

    void onWait(long downloadId, int reason);
}
