/*
 * Reads the Tinker ID from the manifest through ShareTinkerInternals and removes a fixed leading
 * prefix. A null ID becomes "".
 */
package app.tinker.loader.util;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import sdk.core.api.SdkFacade;

import sdk.app.core.host.StringDecoder;

public class TinkerIdUtil {

    public static String getTinkerId() {
        return stripPrefix(
                ShareTinkerInternals.getManifestTinkerID(SdkFacade.getContext())
        );
    }

    public static String stripPrefix(String tinkerId) {
        if (tinkerId == null)
            return "";
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cut is a fixed 10 characters and happens only when the ID starts with the prefix and
        // is longer than 10. An ID of exactly 10 characters is returned unchanged.
        if (tinkerId.startsWith(prefix) && tinkerId.length() > 10)
            return tinkerId.substring(10);
        return tinkerId;
    }

}
