/*
 * Holds process-wide static state: two lists of Entry items and a label resolved once from
 * NotificationConfig.DEFAULT when the class is initialised. The instance getters just return these
 * static fields, so every caller sees the same values.
 */
package app.sdk.core.webview;

import common.config.notify.NotificationConfig;

import java.util.List;

import client.sdk.core.ui.list.feed.view.adapter.item.Entry;
import sdk.app.core.host.StringDecoder;

public final class PendingItems {

    public static final PendingItems instance = new PendingItems(); //this is our singleton instance

    public static String label =
            String.valueOf(
                    NotificationConfig.DEFAULT.resolveLabel(
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    )
            );

    /**
     * The Kotlin listOf call on an empty array gives a read-only empty list, so callers must
     * assign a new list instead of adding to this one.
     */
    public static List<Entry> pendingItems = kotlin.collections.CollectionsKt.listOf(new Entry[]{});


    public static List<Entry> otherItems = kotlin.collections.CollectionsKt.listOf(new Entry[]{});

    /**
     * Returns the shared static list itself, not a copy.
     */
    public List<Entry> getPendingItems() {
        return pendingItems;
    }

    public List<Entry> getOtherItems() {
        return otherItems;
    }

    public String getLabel() {
        return label;
    }

}
