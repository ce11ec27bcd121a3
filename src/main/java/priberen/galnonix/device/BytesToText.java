package priberen.galnonix.device;

public class BytesToText {
    public static String bytesToText(byte[] bytes) {
        if(bytes != null)
            return codec.TextCodec.fromBytes(bytes).asText();
        return null;
    }
}
