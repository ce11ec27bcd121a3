package app.sync;

/** An item that the account service answers with, as its body text. */
public class ParcelableItem {
    /**
     * The raw body text, kept as is; the reader parses it.
     */
    public final String body;

    public ParcelableItem(String body) {
        this.body = body;
    }
}
