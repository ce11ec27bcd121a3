package app.http.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import priberen.galnonix.device.ProcessNameUtils;
import app.common.storage.prefs.CachedPreferences;

import sdk.app.core.host.StringDecoder;

import java.util.zip.CRC32;

public class CacheStats {
    public static String buildCacheKey(String str, String str2) {
        String processName = ProcessNameUtils.getProcessName();
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes());
        long value = crc32.getValue();
        crc32.reset();
        crc32.update(processName.getBytes());
        long value2 = crc32.getValue();
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("_");
        sb.append(value);
        sb.append("_");
        sb.append(value2);
        return sb.toString();
    }

    public static void putStat(Context context, String str, int i) {
        SharedPreferences preferences = CachedPreferences.getPreferences(context, new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).toString(), 0);
        Editor edit = preferences.edit();
        edit.putInt(buildCacheKey(str, StringDecoder.decode(new byte[0], new byte[0])), i).apply();
    }
}
