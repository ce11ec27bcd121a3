package client.sdk.core.ui.list.feed.view.adapter.item;

/** An item of a feed list (the lists app.sdk.core.webview.PendingItems holds; none is filled yet). */
public class Entry {
}
