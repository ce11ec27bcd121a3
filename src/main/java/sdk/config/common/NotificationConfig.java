package sdk.config.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sdk.core.api.SdkFacade;

/**
 * Opens a configured resource: an address with a scheme is read from the network, a plain path from the app's
 * assets.
 */
public class NotificationConfig {
    public static final NotificationConfig INSTANCE = new NotificationConfig();

    public InputStream openStream(String path) throws IOException {
        // A "://" anywhere in the path picks the URL branch, file: and jar: addresses included;
        // the caller closes the stream.
        if (path.contains("://")) {
            return new URL(path).openStream();
        }
        return SdkFacade.getContext().getAssets().open(path);
    }
}
