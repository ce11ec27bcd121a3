/*
 * Builds a device descriptor string from the OS release, default locale, model, build ID, a CRC32
 * of the package name and the SDK version code. The fixed part is built once and kept in a static
 * field. Every call appends a fresh random long and strips non-printable characters.
 */
package app.http.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;

import sdk.app.core.host.StringDecoder;

import android.os.LocaleList;

import java.util.Random;
import java.util.zip.CRC32;

public class DeviceInfo {
    public static String cachedDeviceInfo = "";
    /**
     * Seeded with the current time; its nextLong makes each getDeviceId result differ even when
     * the cached prefix is reused.
     */
    public static Random random = new Random(System.currentTimeMillis());

    /** Keeps only printable ASCII characters. */
    public static String filterPrintable(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps space through tilde (0x20 to 0x7E), so a model name with an accented letter
            // loses that letter.
            if (c >= ' ' && c <= '~') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String getDeviceId(Context context) {
        StringBuilder sb = new StringBuilder();
        // An empty cache triggers a rebuild; the built string never stays empty because it always
        // ends with 'M'.
        if (TextUtils.isEmpty(cachedDeviceInfo)) {
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            String release = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(release)) {
                sb.append(release);
            } else {
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb.append(LocaleList.getDefault().get(0).toString());
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                sb.append(model);
            }
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb.append(Build.ID);
            String packageName = context.getPackageName();
            CRC32 crc32 = new CRC32();
            crc32.update(packageName.getBytes());
            sb.append(crc32.getValue());
            sb.append(SdkFacade.getVersionCode());
            sb.append('M');
            cachedDeviceInfo = sb.toString();
        } else {
            sb.append(cachedDeviceInfo);
        }
        sb.append(random.nextLong());
        return filterPrintable(sb.toString());
    }
}
