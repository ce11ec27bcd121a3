/*
 * Moves rows from an older on-device SQLite database into a caller-supplied open database, then
 * deletes the older database's files. The table and column names are static strings decoded once
 * when the class loads, and migrate reads each column from the source and writes it back under the
 * same name. The two SQL helpers each run one fixed statement: executeSetupSql first checks that
 * the database is open, while executeTeardownSql does not check.
 */
package priberen.ctt.Na2t25st.Na2t25st.g2iaao21;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.common.support.util.ByteStrings;
import app.common.support.util.FileUtils;
import app.core.data.local.util.CloseUtils;

import java.io.File;

import sdk.app.core.host.StringDecoder;

public class DatabaseMigrator {
    /**
     * The same table name is used both to query the source and to insert into the target, so both
     * databases must have a table by this name.
     */
    public static final String tableName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Each column name is read in migrate with the cursor getter that matches its prefix: getInt
     * for int, getString for text and getLong for long.
     */
    public static final String intColumnA;
    public static final String textColumnA;
    public static final String textColumnB;
    public static final String textColumnC;
    public static final String textColumnD;
    public static final String textColumnE;
    public static final String intColumnB;
    public static final String textColumnF;
    public static final String intColumnC;
    public static final String textColumnG;
    public static final String textColumnH;
    public static final String textColumnI;
    public static final String longColumn;
    public static final String textColumnJ;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        intColumnA = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnA = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnB = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnC = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnD = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnE = StringDecoder.decode(new byte[]{}, new byte[]{});
        intColumnB = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnF = StringDecoder.decode(new byte[]{}, new byte[]{});
        intColumnC = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnG = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnH = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnI = StringDecoder.decode(new byte[]{}, new byte[]{});
        longColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        textColumnJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Copies all rows of the legacy database into the given one, then deletes the legacy database files.
    public static void migrate(Context context, SQLiteDatabase database) {
        // Returns without doing anything, and without throwing, when either argument is null or
        // the target database is closed.
        if (context == null || database == null || !database.isOpen()) {
            return;
        }
        String legacyDatabaseName = ByteStrings.decode(new byte[]{});
        // When the source name matches this fixed decoded name, no migration is attempted.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), legacyDatabaseName)) {
            return;
        }
        String absolutePath = null;
        // An exception while looking up the path is swallowed and leaves absolutePath null, which
        // the next check turns into an early return.
        try {
            File databasePath = context.getDatabasePath(legacyDatabaseName);
            if (databasePath == null || !databasePath.exists()) {
                return;
            } else {
                absolutePath = databasePath.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(absolutePath)) {
            return;
        }
        Cursor cursor = null;
        try {
            // Flag value 1 is SQLiteDatabase.OPEN_READONLY, so the source is only read and never
            // written.
            SQLiteDatabase legacyDatabase = SQLiteDatabase.openDatabase(absolutePath, null, 1, null);
            // With all selection arguments null, the query returns every column and every row of
            // the table.
            cursor = legacyDatabase.query(tableName, null, null, null, null, null, null);
            // If the table is empty, moveToFirst is false and nothing is inserted, but the source
            // files are still deleted below.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValues = new ContentValues();
                    // If a column is absent, getColumnIndex returns -1 and the getter throws. That
                    // jumps to the catch block, so rows already inserted stay and the source files
                    // are kept.
                    contentValues.put(textColumnA, cursor.getString(cursor.getColumnIndex(textColumnA)));
                    contentValues.put(textColumnB, cursor.getString(cursor.getColumnIndex(textColumnB)));
                    contentValues.put(intColumnA, Integer.valueOf(cursor.getInt(cursor.getColumnIndex(intColumnA))));
                    contentValues.put(textColumnC, cursor.getString(cursor.getColumnIndex(textColumnC)));
                    contentValues.put(textColumnD, cursor.getString(cursor.getColumnIndex(textColumnD)));
                    contentValues.put(textColumnE, cursor.getString(cursor.getColumnIndex(textColumnE)));
                    contentValues.put(textColumnG, cursor.getString(cursor.getColumnIndex(textColumnG)));
                    contentValues.put(intColumnB, Integer.valueOf(cursor.getInt(cursor.getColumnIndex(intColumnB))));
                    contentValues.put(intColumnC, Integer.valueOf(cursor.getInt(cursor.getColumnIndex(intColumnC))));
                    contentValues.put(textColumnF, cursor.getString(cursor.getColumnIndex(textColumnF)));
                    contentValues.put(textColumnI, cursor.getString(cursor.getColumnIndex(textColumnI)));
                    contentValues.put(longColumn, Long.valueOf(cursor.getLong(cursor.getColumnIndex(longColumn))));
                    contentValues.put(textColumnJ, cursor.getString(cursor.getColumnIndex(textColumnJ)));
                    contentValues.put(textColumnH, cursor.getString(cursor.getColumnIndex(textColumnH)));
                    // Conflict value 5 is CONFLICT_REPLACE, so a row that clashes on a unique key
                    // replaces the existing row instead of failing. Running the migration again
                    // therefore does not abort on rows that already exist.
                    database.insertWithOnConflict(tableName, null, contentValues, 5);
                } while (cursor.moveToNext());
            }
            // The source is closed before its files are deleted below.
            if (legacyDatabase != null && legacyDatabase.isOpen()) {
                legacyDatabase.close();
            }
            // This is a prefix match, so for a source named "a" it also deletes companion files
            // such as "a-journal", along with any other database whose name starts with "a".
            for (String databaseName : context.databaseList()) {
                if (databaseName.startsWith(legacyDatabaseName)) {
                    FileUtils.delete(context.getDatabasePath(databaseName));
                }
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after a swallowed exception.
            CloseUtils.closeQuietly(cursor);
        }
    }

    /**
     * Does nothing if the database is null or closed.
     */
    public static void executeSetupSql(SQLiteDatabase database) {
        if (database != null && database.isOpen()) {
            database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike executeSetupSql, this has no null or open check, so a null database throws back to
     * the caller.
     */
    public static void executeTeardownSql(SQLiteDatabase database) {
        database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
