package app.core.data.local.util;

import android.database.Cursor;

/** Closes a cursor, ignoring null and failures. */
public class CloseUtils {
    public static void closeQuietly(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            // A failure on close is swallowed. The cursor counts as done either way.
            cursor.close();
        } catch (Exception e) {
            // already closed
        }
    }
}
