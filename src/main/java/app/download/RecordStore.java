/*
 * Keeps one entry per file name in the download_records preferences file, with the value written
 * as status, a colon, then the signature. getInstance lazily creates one shared store. add
 * overwrites any earlier entry with the same name, and remove matches by name only.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

/** The downloaded files on record: each file name with the signature and status of its download. */
public class RecordStore {
    public static RecordStore instance;

    public final SharedPreferences prefs;

    public RecordStore(Context context) {
        // Opens the file through the application context, whichever context the caller passes in.
        prefs = context.getApplicationContext().getSharedPreferences("download_records", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one store; on later calls the context
     * argument is ignored.
     */
    public static synchronized RecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecordStore(context);
        }
        return instance;
    }

    public static Record create(String name, String signature, int status) {
        return new Record(name, signature, status);
    }

    public void add(Record record) {
        // Example: a record named a.apk with status 2 and signature abc is stored under key a.apk
        // as "2:abc"; the write is applied asynchronously.
        prefs.edit().putString(record.name, record.status + ":" + record.signature).apply();
    }

    /**
     * Only the name is used; the record's signature and status don't matter.
     */
    public void remove(Record record) {
        prefs.edit().remove(record.name).apply();
    }

    public static class Record {
        public final String name;
        public final String signature;
        public final int status;

        public Record(String name, String signature, int status) {
            this.name = name;
            this.signature = signature;
            this.status = status;
        }
    }
}
