/*
 * Mutable holder that pairs raw credential bytes with a validity flag starting false; setData
 * keeps the caller's array reference rather than a copy.
 */
package app.auth.token;

public class Credential {
    public byte[] data;
    public boolean valid = false;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean getValid() {
        return this.valid;
    }
}
