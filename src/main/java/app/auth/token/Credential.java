package app.auth.token;

public class Credential {
    /**
     * The array is stored by reference, so later changes by the caller show through.
     */
    public byte[] data;
    public boolean valid = false;

    public void setData(byte[] bArr) {
        this.data = bArr;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setValid(boolean z) {
        this.valid = z;
    }

    public boolean getValid() {
        return this.valid;
    }
}
