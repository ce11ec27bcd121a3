package app.client.core.dialog.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An event that the screens post on the EventBus: its code says what happened (1 reload, 4 close the chat list, ...),
 * with an optional count and label.
 */
public final class Item {
    public final int code;
    public final Integer quantity;
    public final String label;

    public Item(int code, Integer quantity, String label) {
        this.code = code;
        this.quantity = quantity;
        this.label = label;
    }

    // Default-arguments constructor: bit 1 of the mask drops the count, bit 2 the label.
    public Item(int code, Integer quantity, String label, int mask, DefaultConstructorMarker marker) {
        // A mask of 6 (2 | 4) gives an event with just its code. Other mask bits are ignored, and
        // so is the marker.
        this(code, (mask & 2) != 0 ? null : quantity, (mask & 4) != 0 ? null : label);
    }

    public final int getCode() {
        return code;
    }

    public final Integer getQuantity() {
        return quantity;
    }

    public final String getLabel() {
        return label;
    }
}
