package matrix.app.core.web;

import app.sdk.core.webview.PendingItems;

/** The main screen's home page address, as PendingItems holds it. */
public final class BadgeCounter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getLabel() {
            // Read on each call, so it reflects whatever label PendingItems holds at that moment.
            return PendingItems.instance.getLabel();
        }
    }
}
