package app.media.data.cache.media;

/** A named value of a cached entry list; its text form is its name. */
public class EntryItem {
    public final String name;
    public final float value;

    public EntryItem(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Adapters that show items through toString display only the name, never the value.
        return name;
    }
}
