/*
 * Formats epoch milliseconds as yyyyMMdd_HHmmss in the default time zone, and Locale.US keeps the
 * digits ASCII.
 */
package app.voice.recorder.dialog.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音文件名：按录制时间命名
 */
public final class FileNameUtils {
    public static String fromTime(long time) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(time));
    }
}
