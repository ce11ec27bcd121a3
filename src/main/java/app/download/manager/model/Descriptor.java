package app.download.manager.model;

/** One cached entry as CacheJsonUtils builds it: path, text, time, size and type. */
public class Descriptor {
    public final String path;
    public final String text;
    public final long time;
    public final int size;
    public final int type;

    /**
     * Set once and never changed. Only text and size have getters, and the other fields are read
     * directly.
     */
    public Descriptor(String path, String text, long time, int size, int type) {
        this.path = path;
        this.text = text;
        this.time = time;
        this.size = size;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }
}
