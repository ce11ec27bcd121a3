/*
 * Runs AudioNoteManager under Robolectric and checks its callback-based calls against the notes
 * they should return. setUp stores "u1" as the user id before building the manager, and tearDown
 * closes and clears the AppDatabase singleton. Writes finish asynchronously, so the tests wait
 * rather than read once. result turns a single callback into a returned value, awaitTitles polls
 * the current-user list until its titles match, and await idles the main looper between checks.
 */
package trade.chatgpt.matrix.main.datebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.base.module.entity.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import framework.modules.common.services.SettingsStore;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trade.chatgpt.matrix.main.bean.AudioNoteMin;

@RunWith(RobolectricTestRunner.class)
public class AudioNoteManagerTest {
    private AudioNoteManager manager;

    @Before
    public void setUp() {
        // Notes saved under "u1" are the ones the current-user list is expected to return, and
        // "u2" notes must stay out of it.
        SPUtils.getInstance().put(SettingsStore.KEY_USER_ID, "u1");
        manager = new AudioNoteManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    /** The singleton outlives a test's application; each test opens its own database. */
    public static void closeDatabase() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void notesAreListedForTheirUserRenamedAndDeleted() {
        manager.insertNote(note("u1", "first"));
        // Waiting for the first insert makes "second" clearly the later note, and the list is
        // expected to put the later note first.
        awaitTitles("first");
        manager.insertNote(note("u2", "someone else's"));
        manager.insertNote(note("u1", "second"));
        // Here list.get(0) is "second" and list.get(1) is "first". The "u2" note is absent.
        List<AudioNoteMin> list = awaitTitles("second", "first");

        manager.updateTitleById(String.valueOf(list.get(0).id), "renamed");
        awaitTitles("renamed", "first");
        manager.delNote(String.valueOf(list.get(0).id));
        awaitTitles("first");
        manager.delNoteIds(Collections.singletonList(String.valueOf(list.get(1).id)));
        // With no titles given, this waits until u1's list is empty.
        awaitTitles();
        // getAllNote is not limited to one user, so the only note left, at index 0, is the "u2"
        // one.
        List<AudioNoteMin> rest = result(manager::getAllNote);
        assertEquals("someone else's", rest.get(0).title);
        manager.delNote(String.valueOf(rest.get(0).id));
        await(() -> this.<List<AudioNoteMin>>result(manager::getAllNote).isEmpty());
    }

    @Test
    public void hasNoteAnswersWithTheNoteOrNull() {
        // insertNoteReturnId hands the saved note, with its assigned id, to the callback.
        AudioNote saved = result(cb -> manager.insertNoteReturnId(note("u1", "kept"), 0, cb));
        assertEquals("kept", this.<AudioNote>result(cb -> manager.hasNote(saved.id, "u1", cb)).title);
        // The same id asked for under another user gives null.
        assertNull(this.<AudioNote>result(cb -> manager.hasNote(saved.id, "u2", cb)));
    }

    @Test
    public void observedListEmitsAgainAfterAnInsert() {
        List<List<AudioNoteMin>> seen = new CopyOnWriteArrayList<>();
        Disposable d = manager.audioNoteDao.getUserNoteList("u1", 10).subscribe(seen::add);
        // The subscription is expected to emit once before any insert, and once more after it.
        await(() -> seen.size() == 1);
        manager.insertNote(note("u1", "new"));
        await(() -> seen.size() == 2 && seen.get(1).size() == 1);
        d.dispose();
    }

    private static AudioNote note(String user, String title) {
        // Only the user and title differ between test notes.
        return new AudioNote(user, title, "/a.wav", null, 1000, "", null, 1);
    }

    private List<AudioNoteMin> awaitTitles(String... titles) {
        AtomicReference<List<AudioNoteMin>> last = new AtomicReference<>();
        await(() -> {
            // last keeps the most recent list read, so the caller can use its ids once the titles
            // match.
            List<AudioNoteMin> list = result(manager::getCurrentUserNoteList);
            List<String> now = new ArrayList<>();
            for (AudioNoteMin n : list) now.add(n.title);
            last.set(list);
            // Titles are compared in order, so the right notes in the wrong order keep the loop
            // waiting.
            return now.equals(Arrays.asList(titles));
        });
        return last.get();
    }

    @SuppressWarnings("unchecked")
    private <T> T result(Consumer<KeyboardUtils<T>> call) {
        // done tells a null result apart from no result yet, which the null answer from hasNote
        // relies on.
        AtomicBoolean done = new AtomicBoolean();
        // The array holds the value because a lambda cannot assign a local variable.
        Object[] box = new Object[1];
        call.accept(r -> {
            box[0] = r;
            done.set(true);
        });
        await(done::get);
        return (T) box[0];
    }

    public static void await(BooleanSupplier condition) {
        // The loop allows up to 500 rounds of 10 ms, about 5 seconds. Each round idles the main
        // looper so posted callbacks run, and the final assertTrue fails if the condition never
        // held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
