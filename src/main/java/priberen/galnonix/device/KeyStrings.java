package priberen.galnonix.device;

public class KeyStrings {

    public static final byte[] secondKeyBytes = new byte[]{
    };

    public static final byte[] firstKeyBytes = new byte[]{
    };


    public static final String getFirstKey() {
        return ByteDecoder.decode(KeyStrings.secondKeyBytes);
    }

    public static String getSecondKey() {
        return ByteDecoder.decode(firstKeyBytes);
    }
}
