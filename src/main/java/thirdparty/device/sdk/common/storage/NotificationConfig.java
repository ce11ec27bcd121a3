/*
 * Reads and writes string values in a private SharedPreferences file named by the prefix.
 */
package thirdparty.device.sdk.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** The security SDK's private preference files: one file per prefix, one value per name. */
public class NotificationConfig {
    public static String read(Context context, String filePrefix, String key, String defValue) {
        // A key that holds a non-string value makes getString throw ClassCastException.
        return context.getSharedPreferences(filePrefix, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void write(Context context, String filePrefix, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(filePrefix, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply() writes to disk asynchronously, but a read right after it already sees the new
        // values in memory.
        editor.apply();
    }
}
