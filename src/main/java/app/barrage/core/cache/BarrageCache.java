/*
 * Holds one shared set of barrage and comment state and serves it through the BarrageCallback
 * methods. Nearly all of the state is in static fields, so every instance reads and writes the
 * same item list, JSON array and index. Barrage lists come from a resource stream opened by
 * NotificationConfig, and the text is parsed by EquityJsonParser. A read that gives null or
 * zero-length text falls back to defaultPath, and a parse failure gives an empty list. The
 * repository-style methods only delegate to the callback methods, and clear resets the shared
 * fields.
 */
package app.barrage.core.cache;

import android.content.Context;

import app.bootstrap.core.events.Tracker;
import app.client.bootstrap.channel.EquityJsonParser;
import app.equity.OrderItem;
import ctt.aVtcogoa5.Na2t25st.util.PrefsUtils;
import ctt.barrage.cache.BarrageCallback;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import sdk.config.common.NotificationConfig;
import sdk.core.api.SdkFacade;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;

import sdk.app.core.host.StringDecoder;

public final class BarrageCache implements BarrageCallback {

    /**
     * Built in the static block and used by readResource to call readText.
     */
    public static final BarrageCache instance;

    /**
     * Null until showBarrages or setItems stores a list, and null again after clear.
     */
    public static List<OrderItem> commentList;

    public static final String tag;
    public static final String configKey;
    public static final String urlPrefix;
    public static final String dataPath;
    public static final String defaultPath;

    /**
     * Starts at -1, and clear sets it back to -1. setLimit stores any value without a range check.
     */
    public static int history;

    public static JSONArray jsonData;

    static {
        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        dataPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = new BarrageCache();
        history = -1;
    }

    @Override
    public void setLimit(int limit) {
        // getHistoryIndex and getPage both return this stored value.
        history = limit;
    }

    @Override
    public void showBarrages(List<OrderItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through getCommentList.
        commentList = list;
    }

    @Override
    public boolean containsWord(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = SdkFacade.getContext();
        // The preference key is urlPrefix followed by the keyword, read from the group named by
        // configKey.
        String key = urlPrefix + keyword;
        // A missing entry gives the default 2, so the result is false. It is true only when the
        // stored value is 0 or negative, for example 0 gives true and 1 gives false.
        return PrefsUtils.getInt(configKey, context, key, 2) <= 0;
    }

    @Override
    public void removeComment(String id) {
        // Only checks that the id is not null; nothing is removed.
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public List<BarrageAndComment> getBarrages() {
        String contentData = readResource(this.dataPath);
        // When the read gives null or text of length 0, the defaultPath string itself goes to the
        // parser as the data, not as a path to read.
        String dataToUse = (contentData == null || contentData.length() == 0) ? defaultPath : contentData;
        try {
            // Any exception from parsing is caught and turned into an empty list instead of
            // reaching the caller.
            return EquityJsonParser.INSTANCE.parseBarrages(StringDecoder.decode(new byte[]{}, new byte[]{}), dataToUse);
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            String logLine = message + Unit.INSTANCE;
            return CollectionsKt.emptyList();
        }
    }

    public List<OrderItem> getCommentList() {
        return this.commentList;
    }

    @Override
    public List<BarrageAndComment> getHistory() {
        // Same read, fallback and parse steps as getBarrages, so both methods return equal lists
        // for the same resource.
        String contentData = readResource(this.dataPath);
        String dataToUse = (contentData == null || contentData.length() == 0) ? defaultPath : contentData;
        try {
            return EquityJsonParser.INSTANCE.parseBarrages(StringDecoder.decode(new byte[]{}, new byte[]{}), dataToUse);
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            String logLine = message + Unit.INSTANCE;
            return CollectionsKt.emptyList();
        }
    }

    public int getHistoryIndex() {
        return this.history;
    }

    @Override
    public JSONArray loadComments() {
        // Returns null until saveComments has stored an array.
        return this.jsonData;
    }

    @Override
    public void saveComments(JSONArray comments) {
        Intrinsics.checkNotNullParameter(comments, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.jsonData = comments;
    }

    @Override
    public void addComment(String content) {
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The store model's repository names: the cached goods array, the loaded items and the list position.
    public JSONArray getCachedArray() {
        return loadComments();
    }

    public void save(JSONArray array) {
        saveComments(array);
    }

    public List<OrderItem> getItems() {
        return getCommentList();
    }

    public void setItems(List<OrderItem> items) {
        showBarrages(items);
    }

    public int getPage() {
        return getHistoryIndex();
    }

    public void setPage(int page) {
        setLimit(page);
    }

    /**
     * Unlike the rest of the state, these are per-instance fields, and clear leaves them
     * unchanged.
     */
    public String name;
    public String code;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void clear() {
        // These fields are static, so clearing through any instance resets the state for all
        // callers.
        this.commentList = null;
        this.jsonData = null;
        this.history = -1;
    }

    public final String readResource(String path) {
        try {
            Tracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            String content = null;
            // When no stream is returned, content stays null and the method returns null.
            InputStream is = NotificationConfig.INSTANCE.openStream(path);
            if (is != null) {
                try {
                    content = instance.readText(is);
                } catch (Exception e) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    e.printStackTrace();
                    String logLine = message + Unit.INSTANCE;
                } finally {
                    // Closes the stream in finally even when reading fails. An exception from
                    // close reaches the outer catch.
                    is.close();
                }
            }
            return content;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached at run time; it only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final String readText(InputStream source) throws IOException {
        Tracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        StringBuilder stringBuilder = new StringBuilder();

        // The reader decodes with the platform default charset. readLine drops line breaks, so
        // "a\nb" becomes "ab".
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));
        String line;
        // The reader is not closed here, so the caller has to close the stream, as readResource
        // does.
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }

        String text = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
