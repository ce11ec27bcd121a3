/*
 * Checks, under Robolectric, that a BarrageViewModel answers a goods request from its repository's
 * saved data until a ClearCacheCallback empties it, and that BarrageCache.readText joins the lines
 * of a stream that reports nothing buffered. The answers list collects what each request's success
 * or error callback hands back, and request() pumps the main looper until something arrives. The
 * first test sets up the flag store and PrivacyManager before it builds the model, and it fills
 * the repository before the first request.
 */
package app.barrage.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.barrage.sync.BarrageViewModel;
import app.handler.ClearCacheCallback;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import base.privacy.agreement.manager.PrivacyManager;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarrageCacheTest {
    /**
     * Holds one request's answer: the status then the JSON on success, or the error alone on
     * failure; each request clears it first.
     */
    private final List<Object> answers = new ArrayList<>();

    // The store model's goods request, as IapBridge makes it; waits (at most 5 s) for its answer.
    private void request(BarrageViewModel model) throws Exception {
        answers.clear();
        model.requestBarrages((status, json) -> {
            answers.add(status);
            answers.add(json);
            return Unit.INSTANCE;
        }, error -> {
            answers.add(error);
            return Unit.INSTANCE;
        });
        // Polls up to 100 times at 50 ms, about 5 s in all, idling the main looper each round so
        // callbacks posted there can run; the loop ends as soon as either callback has added
        // something.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    // The fetched goods are kept and answer the next request (status 1) without a fetch; the purchase's close
    // callback clears them, so the next request fetches again (and fails here: there is no server).
    @Test
    public void goodsAreAnsweredFromTheCacheUntilAPurchaseClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.Holder.INSTANCE.getInstance().enable(app);
        PrivacyManager.start(app);
        BarrageViewModel model = new BarrageViewModel();
        JSONArray goods = new JSONArray("[{\"goods\":[]}]");
        // The saved goods, an empty item list and page 2 together fill the cache, so the next
        // request is answered from it with status 1.
        model.getRepository().save(goods);
        model.getRepository().setItems(Collections.emptyList());
        model.getRepository().setPage(2);

        request(model);
        assertEquals(Arrays.asList(1, goods.toString()), answers);
        assertSame(goods, model.getStoreData());

        boolean[] closed = new boolean[1];
        new ClearCacheCallback(() -> {
            closed[0] = true;
            return Unit.INSTANCE;
        }).invoke();
        assertTrue(closed[0]);
        assertNull(model.getStoreData());
        // Closing also resets the shared BarrageCache: its comment list is gone and its page is
        // back to -1.
        assertNull(BarrageCache.instance.getCommentList());
        assertEquals(-1, BarrageCache.instance.getPage());

        request(model);
        // The refetch fails, so only the error callback runs, and it gets an empty message.
        assertEquals(Collections.singletonList(""), answers);
    }

    @Test
    public void aStreamThatHasNothingBufferedYetIsReadToItsEnd() throws Exception {
        byte[] data = "[1,\n2]".getBytes();
        // Its read() hands out one byte per call and it keeps InputStream's available(), which
        // reports 0, so readText must keep reading until read() returns -1.
        InputStream slow = new InputStream() {
            int next;

            @Override
            public int read() {
                return next < data.length ? data[next++] : -1;
            }
        };
        // The newline is dropped between lines: the two lines "[1," and "2]" come back joined as
        // "[1,2]".
        assertEquals("[1,2]", BarrageCache.instance.readText(slow));
    }
}
