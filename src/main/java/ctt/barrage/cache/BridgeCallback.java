/*
 * Callback contract for storing, loading and removing JSON comments, setting a limit, adding
 * comments and showing barrage items.
 */
package ctt.barrage.cache;

import app.equity.OrderItem;

import java.util.List;

import org.json.JSONArray;

public interface BridgeCallback {

    void setLimit(int limit);

    void saveComments(JSONArray comment);

    JSONArray loadComments();

    void removeComment(String id);

    void showBarrages(List<OrderItem> items);

    void addComment(String content);
}
