package galnonix

import java.io.File

/** One file to fetch: [item] says what and where it goes, [file] is the temporary file it loads into. */
class DownloadRequest(@JvmField val item: DownloadItem, @JvmField val file: File)

/** What a [DownloadTask] fetches: the URL, the expected MD5 [checksum], and the target file in [dir]. */
class DownloadItem(
    @JvmField val url: String,
    @JvmField val name: String,
    @JvmField val checksum: String?,
    @JvmField val priority: Int,
    @JvmField val dir: File
) {
    @JvmField var status = 0
    @JvmField var target: String? = null

    /**
     * The target is dir/name. For example, dir /cache/dl and name a.zip give /cache/dl/a.zip.
     */
    fun getTargetFile(): File = File(dir, name)
}

/** Told when a [DownloadTask] ends. */
interface TaskListener {
    fun onDone()

    fun onFailed()
}

/** The running [DownloadTask]s by item name; a task removes itself when it ends. */
class DownloadManager {
    /**
     * A plain HashMap, so concurrent readers and writers have to hold lock.
     */
    @JvmField val tasks = HashMap<String, DownloadTask>()

    companion object {
        @JvmField val instance = DownloadManager()
        @JvmField val lock = Any()
    }
}

/** Performance events of the download tasks, written to the log. */
object StatsReporter {
    @JvmStatic
    fun logEvent(bundle: android.os.Bundle, immediate: Boolean) {
        android.util.Log.i("DownloadTask", bundle.toString())
    }
}
