/*
 * Implements the Room database for three tables, CrashInfo, CrashReport and audioNote, at schema
 * version 3, and lazily hands out one shared AudioNoteDao. createOpenHelper wraps a RoomOpenHelper
 * delegate in the platform's SupportSQLiteOpenHelper. When the file is first opened, Room calls
 * the delegate: createAllTables on a fresh database, the migrate hooks and validateMigration on an
 * upgrade, then onOpen. validateMigration rebuilds the expected schema as TableInfo objects and
 * compares it with the live one. The invalidation tracker watches the same three tables, and
 * clearAllTables empties data in one transaction.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import sdk.app.core.host.StringDecoder;

/**
 * Supplies the schema, open helper, invalidation tracker and DAO factory that the abstract
 * AppDatabase leaves to a subclass; any table change must be mirrored in createAllTables,
 * validateMigration and createInvalidationTracker together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO shared by every caller of audioNoteDao; volatile so a thread taking the unlocked
   * fast path sees a fully built instance rather than a partly constructed one.
   */
  public volatile AudioNoteDao _audioNoteDao;

  /**
   * Builds the helper without opening the database; the delegate callbacks run later, on the first
   * getWritableDatabase or getReadableDatabase call made through Room.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate becomes the SQLite user version the helper targets, so a file
    // with a lower version goes through Room's migration path. The two trailing constructor
    // arguments are the identity hash and legacy hash that RoomOpenHelper compares against the
    // stored value when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only for a brand new file, or after dropAllTables during a destructive fallback; IF
      // NOT EXISTS keeps a repeated call from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CrashInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `processName` TEXT, `threadName` TEXT, `time` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `stackTrace` TEXT, `uploaded` INTEGER NOT NULL, `count` INTEGER NOT NULL, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CrashReport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL)");
        // Thirty columns with an autoincrement id; eleven of them (id, audioTime, createTime,
        // type, isSend, status, status1, uiStatus, isDefault, likeStatus, likeTime) are NOT NULL,
        // and validateMigration must repeat exactly this pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audioNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceId` TEXT, `userId` TEXT, `antonymsUid` TEXT, `title` TEXT, `imgUrl` TEXT, `audioUrl` TEXT, `audioPath` TEXT, `audioTime` INTEGER NOT NULL, `language` TEXT, `audioTxt` TEXT, `txtJsonArr` TEXT, `createTime` INTEGER NOT NULL, `txtTranslation` TEXT, `txtTranslation1` TEXT, `txtTranslation2` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `isSend` INTEGER NOT NULL, `status` INTEGER NOT NULL, `status1` INTEGER NOT NULL, `expand` TEXT, `expand2` TEXT, `expand3` TEXT, `errorMsg` TEXT, `uiStatus` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `modelType` TEXT, `likeStatus` INTEGER NOT NULL, `likeTime` INTEGER NOT NULL)");
        // The master table must exist before the next line inserts into it.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash in the master table so later opens can tell whether the file
        // was written for this schema.
        _db.execSQL(RoomMasterTable.createInsertQuery(StringDecoder.decode(new byte[] {}, new byte[] {})));
      }

      // Room calls this when it falls back to a destructive migration and recreates the schema
      // afterwards; each of the three statements comes from StringDecoder.decode.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      // Forwards to registered callbacks in list order; mCallbacks is null-checked because none
      // may have been registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is published before the tracker is set up and callbacks run, so callback
        // code can already use Room queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text sync triggers before migrations run; the CREATE statements above
      // make no virtual tables, so there may be nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since no triggers or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations; for each table it builds the expected TableInfo, reads the real
      // one from the file, and throws on the first mismatch, which stops the open instead of
      // letting DAOs run against a wrong schema.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 10 gives a table of 16 with a resize threshold of 12, so all ten columns fit
        // without rehashing.
        final HashMap<String, TableInfo.Column> _columnsCrashInfo = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, type, notNull flag and primary-key position; only this first
        // entry has position 1, and across the ten entries the notNull flags repeat the CREATE
        // statement's NOT NULL pattern in column order. A duplicate key would make the later put
        // replace the earlier one, shrinking the map and failing the comparison.
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsCrashInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        // Both sets stay empty because the CREATE statement declares no foreign keys or indices;
        // adding one to the table requires adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashInfo = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsCrashInfo, _foreignKeysCrashInfo, _indicesCrashInfo);
        // TableInfo.read asks SQLite for the table's current columns, foreign keys and indices,
        // giving the value compared with the expected description.
        final TableInfo _existingCrashInfo = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // TableInfo equality covers the table name, each column's name, type affinity, notNull and
        // key position, plus the foreign keys and indices.
        if (!_infoCrashInfo.equals(_existingCrashInfo)) {
          // The message puts two decoded fragments around the expected and found descriptions, so
          // a log shows both schemas side by side.
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoCrashInfo + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingCrashInfo);
        }
        // Three columns: a key column at position 1 and two others, whose notNull flags match the
        // CrashReport CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCrashReport = new HashMap<String, TableInfo.Column>(3);
        _columnsCrashReport.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsCrashReport.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsCrashReport.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashReport = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsCrashReport, _foreignKeysCrashReport, _indicesCrashReport);
        final TableInfo _existingCrashReport = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!_infoCrashReport.equals(_existingCrashReport)) {
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoCrashReport + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingCrashReport);
        }
        // Thirty entries follow, one for each column in the audioNote CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAudioNote = new HashMap<String, TableInfo.Column>(30);
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        // Together with 102, 114, 118, 120 to 122, 127, 128, 130 and 131, this is one of the
        // eleven notNull entries, matching the eleven NOT NULL columns of audioNote in the same
        // order.
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioNote = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsAudioNote, _foreignKeysAudioNote, _indicesAudioNote);
        final TableInfo _existingAudioNote = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The last table is checked only after the first two passed, so an exception always names
        // the first table that differs.
        if (!_infoAudioNote.equals(_existingAudioNote)) {
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoAudioNote + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingAudioNote);
        }
      }
    }, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Reuses the name and context from Room's configuration and installs the RoomOpenHelper as the
    // callback, which is how the delegate methods above get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the helper implementation is chosen by whoever
    // built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Gives Room the tables whose changes it must report to observers; both maps are empty because
   * no full-text shadow tables or views exist.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, or writes to an unlisted table never
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CrashInfo", "CrashReport", "audioNote");
  }

  @Override
  public void clearAllTables() {
    // Fails before any work if called on the main thread, so the blocking deletes cannot freeze
    // the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through Room's beginTransaction rather than the raw handle so Room's own transaction
      // bookkeeping stays in step.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Reached only if all three statements succeed; if any throws, endTransaction in the finally
      // block rolls back, so either all three take effect or none do.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the trailing steps below also run after an error,
      // before the exception propagates.
      super.endTransaction();
      // The cursor returned by the query is closed at once, so only the query's side effect
      // matters here.
      _db.query(StringDecoder.decode(new byte[] {}, new byte[] {})).close();
      // When the caller already held an outer transaction, endTransaction above left it open, and
      // the final statement is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public AudioNoteDao audioNoteDao() {
    // Fast path without locking once the DAO exists, which holds for every call after the first.
    if (_audioNoteDao != null) {
      return _audioNoteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check do not each
        // build an AudioNoteDao_Impl.
        if(_audioNoteDao == null) {
          _audioNoteDao = new AudioNoteDao_Impl(this);
        }
        return _audioNoteDao;
      }
    }
  }
}
