package push.util;

/** The version that push requests report in their X-version header: the Android release. */
public class SdkVersion {
    public static String get() {
        // SDK_INT is the API level, sent as a decimal string.
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }
}
