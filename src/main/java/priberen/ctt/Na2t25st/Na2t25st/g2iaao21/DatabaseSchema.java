/*
 * Creates a database schema through a single entry point that runs one fixed SQL statement on the
 * database it is given. The static initializer decodes a series of strings when the class loads
 * and does not keep any of the results.
 */
package priberen.ctt.Na2t25st.Na2t25st.g2iaao21;

import android.database.sqlite.SQLiteDatabase;

import sdk.app.core.host.StringDecoder;

public class DatabaseSchema {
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
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The database must not be null. Nothing is caught here, so any SQL error from execSQL
     * propagates to the caller.
     */
    public static void createSchema(SQLiteDatabase database) {
        database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
