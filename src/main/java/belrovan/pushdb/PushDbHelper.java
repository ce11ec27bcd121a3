/*
 * Opens push_db at schema version 4 through one process-wide helper and builds its message and
 * key-value tables on first creation; the static accessors return null instead of throwing when
 * the database cannot be opened.
 */
package belrovan.pushdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class PushDbHelper extends SQLiteOpenHelper {

    public static volatile PushDbHelper instance;

    public PushDbHelper(Context context) {
        super(context, "push_db", null, 4);
    }

    /**
     * Double-checked locking on the volatile field creates the helper once; the context from the
     * first call is kept and later contexts are ignored.
     */
    public static PushDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDbHelper.class) {
                if (instance == null) {
                    instance = new PushDbHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Callers must handle null, which is returned when opening fails with SQLiteException.
     */
    public static SQLiteDatabase getReadableDb(Context context) {
        try {
            return getInstance(context).getReadableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
    }

    public static SQLiteDatabase getWritableDb(Context context) {
        try {
            return getInstance(context).getWritableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        PushMessageTable.createPushTable(db);
        KeyValueTableSchema.createKeyValueTable(db);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    // Only the push message table is recreated on upgrade.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from any version other than 4 drops push_messages with its rows; the keyvalue
        // table and its data are left as they are.
        if (oldVersion != 4) {
            db.beginTransaction();
            PushMessageTable.dropPushTable(db);
            PushMessageTable.createPushTable(db);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

}
