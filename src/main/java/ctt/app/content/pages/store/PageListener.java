/*
 * Receives a list of pages delivered by the PageManager message handler under message code 1.
 */
package ctt.app.content.pages.store;

import java.util.List;

public interface PageListener {
    public void onPagesReady(List<Object> pages);
}
