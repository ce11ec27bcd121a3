/*
 * Declares a provider that identifies itself and answers typed lookups by key, each taking a
 * caller-supplied fallback.
 */
package priberen.a1o;

public interface SettingsSource {

    String sourceName();

    String sourceVersion();

    String sourceTag();

    int layoutId();

    String readString(String key, String fallback);

    int readInt(String key, int fallback);

    long readLong(String key, long fallback);

    int revision();
}
