/*
 * Turns a byte array into hex text via Guava's HashCode; null stays null.
 */
package priberen.galnonix.device;

public class BytesToText {
    public static String bytesToText(byte[] bytes) {
        if(bytes != null)
            return com.google.common.hash.HashCode.fromBytes(bytes).toString();
        return null;
    }
}
