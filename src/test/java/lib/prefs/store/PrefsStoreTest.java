/*
 * Checks that PrefsStore writes a Bundle of mixed types into one named file, returns the whole
 * file as a map with each value's type kept, and that clear empties it.
 */
package lib.prefs.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void aWholeFileComesBackThroughTheCursorWindow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle values = new Bundle();
        values.putInt("status", 8);
        values.putString("path", "/d/a.apk");
        values.putLong("time", 7L);
        // The map must hold exactly these three entries, so nothing else may be stored alongside
        // them.
        PrefsStore.putBundle(context, "download_a", values);

        Map<String, ?> all = PrefsStore.getAll(context, "download_a");
        assertEquals(3, all.size());
        // 8 is boxed as Integer, so a value stored or returned as a Long would fail this equals
        // check.
        assertEquals(8, all.get("status"));
        assertEquals("/d/a.apk", all.get("path"));
        assertEquals(7L, PrefsStore.getLong(context, "download_a", "time", -1L));

        PrefsStore.clear(context, "download_a");
        assertTrue(PrefsStore.getAll(context, "download_a").isEmpty());
    }
}
