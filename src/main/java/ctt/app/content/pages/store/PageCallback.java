/*
 * Callback contract for PageStore.fetchPages: onPagesLoaded receives a non-empty parsed list, and
 * onNoPages is called otherwise.
 */
package ctt.app.content.pages.store;

import java.util.List;

public interface PageCallback {
    public void onPagesLoaded(List<PageInfo> pages);
    public void onNoPages();
}
