package app.download.manager.model;

import java.util.List;

import app.media.data.cache.media.EntryItem;

/** The entries parsed from one cached list. */
public class EntryList {
    public final List<EntryItem> items;

    public EntryList(List<EntryItem> items) {
        // The list is kept as given, not copied.
        this.items = items;
    }
}
