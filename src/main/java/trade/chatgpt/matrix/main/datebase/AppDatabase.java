/*
 * Room database over crash records and audio notes, reached through one lazily built instance
 * shared by the whole process.
 */
package trade.chatgpt.matrix.main.datebase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import sdk.app.core.host.StringDecoder;
import app.core.base.module.entity.CrashReport;
import app.core.base.module.entity.CrashInfo;

@Database(entities = {CrashInfo.class, CrashReport.class, AudioNote.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AudioNoteDao audioNoteDao();

    // Marked volatile so a thread passing the unlocked null check sees a fully built instance.
    public static volatile AppDatabase instance;

    /**
     * 数据库初始化
     * @param context 上下文
     */
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database; the builder is given the application context so the
                // singleton never holds on to an activity.
                if (instance == null) {

                    String name = StringDecoder.decode(new byte[]{

                    }, new byte[]{

                    });
                    // Room refuses an empty name: while the hidden name is empty the file is named after this class
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            name.isEmpty() ? AppDatabase.class.getName() : name).build();
                }
            }
        }
        return instance;
    }

}
