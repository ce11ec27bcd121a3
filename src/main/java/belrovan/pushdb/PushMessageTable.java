/*
 * Drop and create statements for push_messages, run by PushDbHelper.
 */
package belrovan.pushdb;

import android.database.sqlite.SQLiteDatabase;

public class PushMessageTable {
    public static void dropPushTable(SQLiteDatabase db){
        db.execSQL("DROP TABLE push_messages");
    }
    public static void createPushTable(SQLiteDatabase db){
        // msg_id is UNIQUE with the default conflict rule, so inserting a repeated message id
        // fails instead of replacing the row.
        String sql = "CREATE TABLE push_messages ( _id INTEGER PRIMARY KEY AUTOINCREMENT,msg_content TEXT,msg_id TEXT UNIQUE,msg_servertime INTEGER NOT NULL,msg_localtime INTEGER NOT NULL,msg_localexpire INTEGER,msg_status INTEGER NOT NULL,servertime INTEGER,msg_type INTEGER,msg_sid TEXT,msg_module INTEGER);";
        db.execSQL(sql);
    }
}
