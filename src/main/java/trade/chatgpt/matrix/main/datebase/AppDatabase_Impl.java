package trade.chatgpt.matrix.main.datebase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import sdk.app.core.host.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile AudioNoteDao _audioNoteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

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
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAudioNote = new HashMap<String, TableInfo.Column>(10);
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsAudioNote.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioNote = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsAudioNote, _foreignKeysAudioNote, _indicesAudioNote);
        final TableInfo _existingAudioNote = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!_infoAudioNote.equals(_existingAudioNote)) {
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoAudioNote + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingAudioNote);
        }
        final HashMap<String, TableInfo.Column> _columnsChatSession = new HashMap<String, TableInfo.Column>(3);
        _columnsChatSession.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsChatSession.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatSession.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSession = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsChatSession, _foreignKeysChatSession, _indicesChatSession);
        final TableInfo _existingChatSession = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!_infoChatSession.equals(_existingChatSession)) {
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoChatSession + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingChatSession);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(30);
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 1));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        _columnsChatMessage.put(StringDecoder.decode(new byte[] {}, new byte[] {}), new TableInfo.Column(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessage = new TableInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(_db, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}) + _infoChatMessage + StringDecoder.decode(new byte[] {}, new byte[] {}) + _existingChatMessage);
        }
      }
    }, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(StringDecoder.decode(new byte[] {}, new byte[] {})).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public AudioNoteDao audioNoteDao() {
    if (_audioNoteDao != null) {
      return _audioNoteDao;
    } else {
      synchronized(this) {
        if(_audioNoteDao == null) {
          _audioNoteDao = new AudioNoteDao_Impl(this);
        }
        return _audioNoteDao;
      }
    }
  }
}
