package app.collect;

/** Bytes with the version byte that preceded them in their file. */
public class TypedBlob {
    public final byte type;
    /**
     * The array is kept as given, not copied, so later changes by the caller show here.
     */
    public final byte[] data;

    public TypedBlob(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
