package priberen.galnonix.device;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Whether the system build carries Flyme records (Meizu's system), which device-id rules set apart. */
public class RecordQuery {
    public static boolean hasRecords(Context context) {
        // Matched case-insensitively in the display build string; the context is unused.
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.US);
        return display.contains("flyme");
    }
}
