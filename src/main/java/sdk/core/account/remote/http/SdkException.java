/*
 * Checked exception that keeps an error code and a message in public fields, and toString prints
 * both between decoded text.
 */
package sdk.core.account.remote.http;

import sdk.app.core.host.StringDecoder;

@SuppressWarnings("WeakerAccess")
public final class SdkException extends Exception {

    public String message;
    public int errorCode;

    /**
     * The one-argument constructor leaves errorCode at 0.
     */
    public SdkException(String message) {
        this.message = message;
    }
    public SdkException(int errorCode,String message) {
        this(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
