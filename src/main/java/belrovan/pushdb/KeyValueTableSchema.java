/*
 * Creates the keyvalue table, where writing an existing key replaces its row, so each key stays
 * unique.
 */
package belrovan.pushdb;

import android.database.sqlite.SQLiteDatabase;

public class KeyValueTableSchema {
    public static void createKeyValueTable(SQLiteDatabase db){
        String q = "CREATE TABLE keyvalue ( _id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT NOT NULL,value TEXT,UNIQUE(key) ON CONFLICT REPLACE);";
        db.execSQL(q);
    }
}
