package thirdparty.device.sdk.common.text;

/** Blank checks of the security SDK's helpers. */
public class EmptyStubB {
    public static boolean isBlank(String text) {
        // Null counts as blank. trim drops characters up to U+0020 but not U+00A0, so a no-break
        // space alone is not blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
