/*
 * Downloads an item's URL into a temporary file on a worker thread, making up to three attempts
 * with a five-second pause after each failure. State is an atomic int, so another thread can set
 * STATE_CANCELED to stop the read loop and the retry loop. After the attempts it logs the attempt
 * count and duration to StatsReporter. It then installs the file by renaming it to the target, but
 * only if the download ended still loading and its digest matches the item checksum. Last, it
 * deletes the temp file and removes the task from DownloadManager's tasks under its lock.
 */
package galnonix

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import priberen.galnonix.device.DigestUtils
import common.util.io.stream.Pools
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DownloadTask(
    @JvmField val request: DownloadRequest, @JvmField val listener: TaskListener?
) : Runnable,
    Comparable<DownloadTask> {
    /**
     * Read at every loop step and every read, so a cancel stored from another thread is seen
     * between buffer reads.
     */
    @JvmField val state = AtomicInteger(STATE_WAITING)
    @JvmField var preferHttp = false
    @JvmField var cleartextNotPermitted = false

    /**
     * Setting the current state again does nothing, so listener callbacks fire once per
     * transition. Only DONE and FAILED update the item's status and notify the listener, and DONE
     * also records the target's absolute path.
     */
    fun setState(newState: Int) {
        if (newState == state.get()) {
            return
        }
        state.set(newState)
        if (newState == STATE_DONE) {
            request.item.status = STATE_DONE
            request.item.target = request.item.getTargetFile().absolutePath
            listener?.onDone()
        } else if (newState == STATE_FAILED) {
            request.item.status = STATE_FAILED
            listener?.onFailed()
        }
    }

    /**
     * Reversed order: priority 5 against 2 returns -1, so higher-priority tasks sort first.
     */
    override fun compareTo(other: DownloadTask): Int {
        val priority = request.item.priority
        val otherPriority = other.request.item.priority
        return if (priority < otherPriority) 1 else if (priority > otherPriority) -1 else 0
    }

    override fun run() {
        val file = request.file
        val startCheckTime = SystemClock.elapsedRealtime()
        var count = 0
        var valid = false
        // Each pass is one attempt. After a retry the state is already LOADING, so the setState
        // call below changes nothing.
        while (state.get() != STATE_CANCELED) {
            setState(STATE_LOADING)
            // A leftover file from an earlier attempt is removed so every attempt writes from
            // scratch.
            if (file.exists()) {
                file.delete()
            } else {
                // 创建父目录
                val parent = file.parentFile ?: break
                parent.mkdirs()
            }
            // 开始下载
            var url = request.item.url
            if (cleartextNotPermitted && url.contains("http://")) {
                url = url.replace("http://", "https://") // fix cleartext HTTP traffic
            } else if (preferHttp && url.contains("https://")) {
                preferHttp = false
                url = url.replace("https://", "http://")
            }
            var conn: URLConnection? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            var exception: Exception? = null
            // Connect and read errors are caught into exception rather than thrown, so both feed
            // the scheme choice below and the finally block still closes both streams.
            try {
                try {
                    conn = URL(url).openConnection()
                    conn.connectTimeout = 10000
                    conn.readTimeout = 20000
                    conn.connect()
                    input = conn.getInputStream()
                    output = FileOutputStream(file)
                } catch (e: Exception) {
                    exception = e
                }
                if (exception == null) {
                    try {
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (input!!.read(buffer).also { len = it } > 0 && state.get() != STATE_CANCELED) {
                            output!!.write(buffer, 0, len)
                        }
                        // A cancel during the read leaves the state CANCELED, so the attempt
                        // counts as invalid even if bytes were written.
                        valid = state.get() == STATE_LOADING
                    } catch (e: Exception) {
                        exception = e
                    }
                }
                // The platform's cleartext-blocked error forces https on later attempts. Any other
                // failure on an https URL tries http on the next attempt, unless cleartext is
                // already known to be blocked.
                if (exception != null) {
                    val msg = exception.message
                    if (msg != null && msg.contains("Cleartext HTTP traffic") && msg.contains("not permitted")) {
                        cleartextNotPermitted = true
                    } else if (!cleartextNotPermitted && url.contains("https://")) {
                        preferHttp = true
                    }
                }
            } finally {
                Pools.closeInput(input)
                Pools.closeOutput(output)
            }
            // The count goes 1, then 2 with a sleep after each, and the third failure marks the
            // task failed. That gives at most three attempts and two sleeps.
            if (!valid) {
                count++
                if (count >= 3) {
                    setState(STATE_FAILED)
                    break
                }
                SystemClock.sleep(5000)
            } else {
                break
            }
        }
        // check perf
        val duration = SystemClock.elapsedRealtime() - startCheckTime
        val bundle = Bundle()
        bundle.putString("action_s", "")
        bundle.putString("name_s", request.item.name)
        bundle.putInt("number_l", if (valid) 1 else 0)
        bundle.putString("", request.item.checksum)
        bundle.putInt("count_l", count)
        bundle.putLong("duration_l", duration)
        StatsReporter.logEvent(bundle, true)
        // check and install
        if (valid) {
            // Starts as FAILED, so both a checksum mismatch and a failed rename end the task as
            // failed.
            var newState: Int = STATE_FAILED
            val md5 = DigestUtils.digestFile(file)
            if (TextUtils.equals(request.item.checksum, md5)) {
                // 验证成功，安装
                val target = request.item.getTargetFile()
                // The old target is removed first because File.renameTo's behavior with an
                // existing destination depends on the platform.
                if (target.exists()) {
                    target.delete()
                }
                if (file.renameTo(target)) {
                    newState = STATE_DONE
                }
            }
            setState(newState)
        }
        // clear task
        file.delete()
        val manager = DownloadManager.instance
        synchronized(DownloadManager.lock) { manager.tasks.remove(request.item.name) }
    }

    companion object {
        const val STATE_WAITING = 1
        const val STATE_LOADING = 2
        const val STATE_CANCELED = 16
        const val STATE_DONE = 64
        const val STATE_FAILED = 128
    }
}
