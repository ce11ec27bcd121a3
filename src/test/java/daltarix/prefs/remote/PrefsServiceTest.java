/*
 * Checks a preferences service through its binder interface, so every value and callback must
 * survive the trip through a Parcel. One test writes values of several types into group "g" and
 * reads them back before clearing the group. The other registers a change listener for a single
 * key and checks which changes reach it.
 */
package daltarix.prefs.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsServiceTest {
    /**
     * JUnit builds a new instance of this class for each test method, so the proxy and service are
     * made fresh for each test.
     */
    final Context context = RuntimeEnvironment.getApplication();
    // Every call is marshalled through a Parcel and unpacked by the service's onTransact
    final CacheService remote = new CacheService.Stub.Proxy2(new PrefsService(context));

    @Test
    public void valuesRoundTripThroughTheBinder() throws Exception {
        // The reads below pass defaults (null, false, 0L) that differ from the stored values, so
        // each passing assert shows the value was found and not defaulted.
        remote.putString("g", "name", "yuji");
        remote.putBoolean("g", "on", true);
        remote.putLong("g", "time", 42L);
        Map<String, String> more = new HashMap<>();
        more.put("a", "1");
        // putAll takes a String-to-String map, so "a" is read back with getString as "1".
        remote.putAll("g", more);

        assertEquals("yuji", remote.getString("g", "name", null));
        assertTrue(remote.getBoolean("g", "on", false));
        assertEquals(42L, remote.getLong("g", "time", 0L));
        assertEquals("1", remote.getString("g", "a", null));
        assertTrue(remote.contains("g", "a"));

        // clearGroup removes every key of the group, so a key written with putString is no longer
        // reported as present.
        remote.clearGroup("g");
        assertFalse(remote.contains("g", "name"));
    }

    @Test
    public void aListenerHearsChangesOfItsKeyOnly() throws Exception {
        final List<String> heard = new ArrayList<>();
        PrefsListener.PrefsListenerStub listener = new PrefsListener.PrefsListenerStub() {
            @Override
            public void onPreferenceChanged(String prefs, String key) {
                heard.add(prefs + "/" + key);
            }
        };
        // The listener watches only "name" in "g", so the write to "other" in the same group must
        // not reach it; after both puts, heard holds exactly one entry.
        remote.addListener("g", "name", listener);
        remote.putString("g", "other", "x");
        remote.putString("g", "name", "y");
        assertEquals(List.of("g/name"), heard);

        // A listener in another process is reached through its own binder
        new PrefsListener.PrefsListenerStub.PrefsListenerProxy(listener).onPreferenceChanged("h", "k");
        // The proxied call lands in the same listener and is appended after the earlier change,
        // with prefs and key passed through unchanged.
        assertEquals(List.of("g/name", "h/k"), heard);
    }
}
