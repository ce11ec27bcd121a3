/*
 * Stores per-tag integer stats, such as the transfer rate from CacheResponseHandler, in shared
 * preferences. The keys combine a prefix with CRC32 values of the tag and the current process
 * name, so each process keeps its own entry.
 */
package app.http.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import priberen.galnonix.device.ProcessNameUtils;
import app.common.storage.prefs.CachedPreferences;

import sdk.app.core.host.StringDecoder;

import java.util.zip.CRC32;

public class CacheStats {
    /**
     * Keys take the form prefix_tagCrc_processCrc, with both CRC values unsigned and printed in
     * decimal.
     */
    public static String buildCacheKey(String tag, String prefix) {
        String processName = ProcessNameUtils.getProcessName();
        CRC32 crc32 = new CRC32();
        crc32.update(tag.getBytes());
        long tagCrc = crc32.getValue();
        crc32.reset();
        crc32.update(processName.getBytes());
        long processCrc = crc32.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("_");
        sb.append(tagCrc);
        sb.append("_");
        sb.append(processCrc);
        return sb.toString();
    }

    public static void putStat(Context context, String tag, int rate) {
        SharedPreferences preferences = CachedPreferences.getPreferences(context, new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).toString(), 0);
        Editor editor = preferences.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.putInt(buildCacheKey(tag, StringDecoder.decode(new byte[0], new byte[0])), rate).apply();
    }
}
