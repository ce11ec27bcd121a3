/*
 * Converts cached entry data to and from JSON strings through one shared EntryJson instance.
 * buildJson writes five entry fields as a flat object, and parseEntry reads five fields back into
 * a Descriptor, returning null on any failure, which getEntryText and getEntrySize turn into null
 * or -1. serializeEntries and parseEntries store a list of name and number pairs as JSON array
 * text nested inside a string field of an outer object. Other helpers overwrite one field, match
 * keywords, delegate membership checks to PageManager and format durations. Every JSON key and
 * format string comes from a StringDecoder.decode call at its point of use.
 */
package app.download.manager.model;

import android.text.TextUtils;

import app.media.data.cache.media.EntryItem;
import ctt.app.content.pages.store.PageManager;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

/**
 * JSON helpers for cached entries.
 */
public final class CacheJsonUtils {

    /**
     * Holds no fields, so every method depends only on its arguments and the single INSTANCE can
     * be shared.
     */
    public static final class EntryJson {
        public EntryJson() {}

        /**
         * Builds a JSON object from the given entry fields.
         */
        public final String buildJson(String filePath, String displayName,
                long timestamp, int sequenceId, int type) throws JSONException {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequenceId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            String json = object.toString();
            return json;
        }

        /**
         * Parse a single entry JSON object into a {@link Descriptor},
         * or return null if it cannot be read.
         */
        public final Descriptor parseEntry(String json) {
            // Malformed JSON, a missing key or a value of the wrong type all land in the catch and
            // yield null instead of an exception.
            try {
                JSONObject object = new JSONObject(json);
                String path = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String text = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = object.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int size = object.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int type = object.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return new Descriptor(path, text, time, size, type);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Parse a JSON string representing a list of entries.
         */
        public final EntryList parseEntries(String json) throws JSONException {
            // A null or empty string means no stored list, so an empty EntryList is returned
            // instead of a parse error; this is also what serializeEntries returns for a null
            // list.
            if (TextUtils.isEmpty(json)) {
                return new EntryList(new ArrayList<>());
            }
            JSONObject object = new JSONObject(json);
            // the list is stored as a JSON array encoded in a string field
            JSONArray array = new JSONArray(object.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            List<EntryItem> list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Each element must be a JSON object or the cast throws ClassCastException, which
                // is not caught here, like a NumberFormatException from parseFloat.
                JSONObject item = (JSONObject) array.get(i);
                String name = item.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value = item.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Values are stored as text, so "1.5" parses to 1.5f, the same form String.valueOf
                // writes in serializeEntries.
                float parsedValue = Float.parseFloat(value);
                list.add(new EntryItem(name, parsedValue));
            }
            return new EntryList(list);
        }

        /**
         * Serialize a list of entries into a JSON string.
         */
        public final String serializeEntries(List<EntryItem> entries) throws JSONException {
            // A null list gives the empty string, which parseEntries reads back as an empty list;
            // an empty list instead gives an outer object holding the text of an empty array.
            if (entries == null) {
                return "";
            }
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            for (EntryItem entry : entries) {
                String name = entry.getName();
                float value = entry.getValue();
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
                array.put(item);
            }
            // The array goes in as its string form rather than as a nested array, which is why
            // parseEntries parses that field a second time.
            String arrayJson = array.toString();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayJson);
            String json = object.toString();
            return json;
        }

        /**
         * Return a copy of the provided entry JSON with one field set
         * to an empty string.
         */
        public final String blankField(String entry) throws JSONException {
            // Throws JSONException if entry is not a JSON object; other fields are kept, and the
            // named field is overwritten or added.
            JSONObject object = new JSONObject(entry);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String json = object.toString();
            return json;
        }

        /**
         * Return the text field of the parsed entry, or null.
         */
        public final String getEntryText(String entry) {
            // Reuses parseEntry so that an unreadable entry returns null rather than throwing.
            Descriptor descriptor = parseEntry(entry);
            return descriptor != null ? descriptor.getText() : null;
        }

        /**
         * Return the integer size field of the parsed entry, or -1.
         */
        public final int getEntrySize(String entry) {
            // Any parse failure falls through to -1.
            Descriptor descriptor = parseEntry(entry);
            if (descriptor != null) {
                return descriptor.getSize();
            }
            return -1;
        }

        /**
         * Check the entry against the given items.
         */
        public final boolean containsEntry(String entry, List<? extends EntryItem> existing) {
            // A new PageManager is created on each call, and the wildcard list is passed to it as
            // a raw List.
            return new PageManager().containsEntry(entry, (List) existing);
        }

        /**
         * Whether the entry equals one of two fixed values (ignoring case)
         * or the lower-cased keyword matches a fixed value.
         */
        public final boolean matchesKeyword(String entry, String keyword) {
            boolean matched;
            if (!TextUtils.isEmpty(entry)) {
                // Both sides are lower-cased, so the comparison ignores case on either side.
                String lowerEntry = entry.toLowerCase();
                matched = TextUtils.equals(lowerEntry,
                        StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase())
                        || TextUtils.equals(lowerEntry,
                        StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase());
            } else {
                matched = false;
            }
            boolean keywordMatched;
            if (!TextUtils.isEmpty(keyword)) {
                String lowerKeyword = keyword.toLowerCase();
                // Unlike the entry check, this is a substring test, so the fixed value can appear
                // anywhere inside the lower-cased keyword.
                keywordMatched = StringsKt.contains(lowerKeyword, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false);
            } else {
                keywordMatched = false;
            }
            // Either test alone is enough; a null or empty argument only disables its own test.
            return matched || keywordMatched;
        }

        /**
         * Format a duration in milliseconds into a string of minutes and
         * seconds, prefixed with the hours when there are any.
         */
        public final String formatDuration(long durationMs) {
            // Rounds up to whole seconds: 61500 ms gives 61.5 and so 62 seconds, while 0 ms stays
            // 0.
            long totalSeconds = (long) Math.ceil(durationMs * 1.0F / 1000);
            StringBuilder builder = new StringBuilder();
            long base = 60;
            // The text is built right to left: seconds first, then minutes and hours inserted at
            // the front; for 3723000 ms, 3723 s gives seconds 3, totalMinutes 62, minutes 2 and
            // hours 1.
            int seconds = (int) (totalSeconds % base);
            String secondsText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds);
            builder.append(secondsText);
            long totalMinutes = totalSeconds / base;
            int minutes = (int) (totalMinutes % base);
            String minutesText;
            if (minutes != 0) {
                minutesText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), minutes);
            } else if (totalMinutes > 59) {
                minutesText = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                minutesText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            builder.insert(0, minutesText);
            long hours = totalMinutes / base;
            // Hours are not reduced any further, so 90000 s yields 25 followed by a colon.
            if (hours != 0L) {
                builder.insert(0, hours + ":");
            }
            return builder.toString();
        }
    }

    /**
     * Singleton holder.
     */
    public static final EntryJson INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Created once when the class loads, after the decode calls above have run.
        INSTANCE = new EntryJson();
    }

}
