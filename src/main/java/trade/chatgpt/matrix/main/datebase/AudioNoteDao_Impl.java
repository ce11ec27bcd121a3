/*
 * Stores, reads and deletes rows of the Room table audioNote, mapping them to full AudioNote
 * objects or to the five-column AudioNoteMin summary. The constructor prepares reusable insert and
 * delete adapters and fixed-SQL write statements once. Every DAO method wraps its work in an
 * RxJava Single, Flowable or Completable, so nothing touches the database until a subscriber
 * arrives. Writes run inside a transaction on __db. The read Flowables are registered against the
 * audioNote table, so each committed write makes them run their query again and emit fresh
 * results. Read statements are bound when the method is called and go back to Room's pool only
 * when their callable is finalized.
 */
package trade.chatgpt.matrix.main.datebase;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sdk.app.core.host.StringDecoder;

import trade.chatgpt.matrix.main.bean.AudioNoteMin;

/**
 * Holds only final fields fixed in the constructor, so every call works through the same database
 * handle and the same reusable statements.
 */
public final class AudioNoteDao_Impl implements AudioNoteDao {

    /**
     * Database every method runs against: it supplies the transactions around each write and the
     * cursors behind each read.
     */
    public final RoomDatabase __db;

    /**
     * Shared by insert and insertReturnId. It writes all thirty columns with INSERT OR REPLACE, so
     * a row whose id already exists is overwritten instead of causing a constraint error.
     */
    public final EntityInsertionAdapter<AudioNote> __insertionAdapterOfAudioNote;

    /**
     * Used by delete. It matches rows only on id, so every other field of the AudioNote passed in
     * is ignored when deciding what to remove.
     */
    public final EntityDeletionOrUpdateAdapter<AudioNote> __deletionAdapterOfAudioNote;

    /**
     * Each SharedSQLiteStatement holds one fixed SQL text and hands out a compiled statement
     * through acquire. The caller must release it afterwards so the next call can reuse it rather
     * than compile the SQL again.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTitleById;

    /**
     * Removes at most the rows whose id equals the bound value; the caller passes the id as a
     * String.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelNoteWithId;

    /**
     * Removes every row carrying the bound serviceId, which can be more than one.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelNoteWithServiceId;

    /**
     * Takes no parameters and empties the whole table in a single statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllNote;

    /**
     * Only builds the adapters and statements; their SQL text is handed over through createQuery
     * when Room first needs it, so nothing is read or written here.
     */
    public AudioNoteDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAudioNote = new EntityInsertionAdapter<AudioNote>(__db) {
            @Override
            public String createQuery() {
                // The column list and the thirty placeholders must stay in the same order that
                // bind uses below. nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick
                // the next rowid for an integer primary key; any other id is stored as given.
                // Example: id 0 inserts a fresh row, while id 12 replaces whatever row already has
                // id 12.
                return "INSERT OR REPLACE INTO `audioNote` (`id`,`serviceId`,`userId`,`antonymsUid`,`title`,`imgUrl`,`audioUrl`,`audioPath`,`audioTime`,`language`,`audioTxt`,`txtJsonArr`,`createTime`,`txtTranslation`,`txtTranslation1`,`txtTranslation2`,`type`,`content`,`isSend`,`status`,`status1`,`expand`,`expand2`,`expand3`,`errorMsg`,`uiStatus`,`isDefault`,`modelType`,`likeStatus`,`likeTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AudioNote entity) {
                // Position 1 is the placeholder wrapped in nullif, so a note whose id field is
                // still 0 asks SQLite for a new id rather than storing 0.
                statement.bindLong(1, entity.id);
                // Each nullable String follows this pattern: a null field is bound as SQL NULL
                // explicitly, because bindString does not accept null.
                if (entity.serviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.serviceId);
                }
                if (entity.userId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.userId);
                }
                if (entity.antonymsUid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.antonymsUid);
                }
                if (entity.title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.title);
                }
                if (entity.imgUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.imgUrl);
                }
                if (entity.audioUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.audioUrl);
                }
                if (entity.audioPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.audioPath);
                }
                // Primitive fields such as audioTime are bound directly, so the columns this
                // adapter writes for them always hold a number and never NULL.
                statement.bindLong(9, entity.audioTime);
                if (entity.language == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.language);
                }
                if (entity.audioTxt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.audioTxt);
                }
                if (entity.txtJsonArr == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.txtJsonArr);
                }
                // createTime sits at position 13, between txtJsonArr and txtTranslation, exactly
                // as in the column list above.
                statement.bindLong(13, entity.createTime);
                if (entity.txtTranslation == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.txtTranslation);
                }
                if (entity.txtTranslation1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.txtTranslation1);
                }
                if (entity.txtTranslation2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.txtTranslation2);
                }
                // type, isSend, status and status1 are plain ints and are written as numbers in
                // every row.
                statement.bindLong(17, entity.type);
                if (entity.content == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.content);
                }
                statement.bindLong(19, entity.isSend);
                statement.bindLong(20, entity.status);
                statement.bindLong(21, entity.status1);
                if (entity.expand == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.expand);
                }
                if (entity.expand2 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.expand2);
                }
                if (entity.expand3 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.expand3);
                }
                if (entity.errorMsg == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.errorMsg);
                }
                statement.bindLong(26, entity.uiStatus);
                // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for
                // false. The readers below turn any nonzero value back into true.
                final int _tmp = entity.isDefault ? 1 : 0;
                statement.bindLong(27, _tmp);
                if (entity.modelType == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.modelType);
                }
                // The last two bindings fill positions 29 and 30. A column added to the INSERT
                // text needs a matching bind here at the same position, or every later value
                // shifts into the wrong column.
                statement.bindLong(29, entity.likeStatus);
                statement.bindLong(30, entity.likeTime);
            }
        };
        this.__deletionAdapterOfAudioNote = new EntityDeletionOrUpdateAdapter<AudioNote>(__db) {
            @Override
            public String createQuery() {
                // Only the key is compared, so a copy whose other fields are stale still removes
                // the stored row. An id with no stored row deletes nothing and raises no error.
                return "DELETE FROM `audioNote` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AudioNote entity) {
                // Uses the same key as the insert but without nullif. An AudioNote whose id is
                // still 0 therefore removes nothing unless a stored row really has id 0.
                statement.bindLong(1, entity.id);
            }
        };
        this.__preparedStmtOfUpdateTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // updateTitleById binds the title to the first placeholder and the id to the
                // second, matching their order in this text.
                final String _query = "UPDATE audioNote SET title = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelNoteWithId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // delNoteWithId binds one value here; the number of rows removed is not passed
                // back to callers.
                final String _query = "DELETE from audioNote where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDelNoteWithServiceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Unlike queryNoteByServiceId, which reads at most one row, this delete has no
                // LIMIT and removes all matches.
                final String _query = "DELETE from audioNote where serviceId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllNote = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // There is no WHERE clause, so executing this clears every note for every user.
                final String _query = "DELETE from audioNote";
                return _query;
            }
        };
    }

    /**
     * Defers the insert until subscription, then writes all models in one transaction. If any row
     * fails, the transaction ends without being marked successful, so none of the rows are kept
     * and the Single errors. The emitted array holds one row id per model, in the order of models.
     * For example, result[0] belongs to models[0] and holds the newly assigned id when that
     * model's id was 0.
     */
    @Override
    public Single<Long[]> insertReturnId(final AudioNote... models) {
        return Single.fromCallable(new Callable<Long[]>() {
            @Override
            public Long[] call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the shared INSERT OR REPLACE once per model and boxes each returned
                    // rowid into a Long.
                    final Long[] _result = __insertionAdapterOfAudioNote.insertAndReturnIdsArrayBox(models);
                    // Marks the transaction for commit. Without it, the endTransaction in the
                    // finally block would roll back every insert of this call.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Reached on both success and exception, so the transaction is never left open
                    // on this thread.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Counts rows that match both id and userId. The statement is acquired and bound now, on the
     * caller's thread, and the query runs again on each subscription. Because userId = NULL is
     * never true in SQL, a null userId always counts 0.
     */
    @Override
    public Single<Integer> noteCountById(final int id, final String userId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = "SELECT COUNT(*) from audioNote where id=? and userId=?";
        // The 2 is the number of arguments this pooled query must have room for, one per
        // placeholder in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // COUNT(*) returns exactly one row even when nothing matches, so moveToFirst
                    // succeeds and a miss reads as 0, not as null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null. A missing or NULL value is therefore turned into
                    // an EmptyResultSetException ending with the SQL text, which reaches the
                    // subscriber as an error.
                    if(_result == null) {
                        throw new EmptyResultSetException(StringDecoder.decode(new byte[]{}, new byte[]{}) + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed both after a normal read and when
                    // the exception above ends the call.
                    _cursor.close();
                }
            }

            // The pooled RoomSQLiteQuery goes back to Room only when this callable is
            // garbage-collected. Until then the bound arguments stay valid for every later
            // subscription to the same Single.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams every row of audioNote as full AudioNote objects. RxRoom runs the callable once on
     * subscription and again each time a write invalidates audioNote, so the whole list is
     * re-emitted after any insert, update or delete. An empty table yields an empty list, not an
     * error, and the rows have no defined order.
     */
    @Override
    public Flowable<List<AudioNote>> getAllNote() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = "SELECT * FROM audioNote";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells Room which writes should trigger this query again. A query
        // that also read another table would need that name added here too.
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<List<AudioNote>>() {
            @Override
            public List<AudioNote> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are resolved by name once per run, so the order of columns
                    // in SELECT * does not matter. getColumnIndexOrThrow fails this run if a named
                    // column is absent from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, "antonymsUid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTxt");
                    final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, "txtJsonArr");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation");
                    final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation1");
                    final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation2");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
                    final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
                    final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand2");
                    final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand3");
                    final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
                    final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
                    final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "likeStatus");
                    final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTime");
                    // Sized in advance to the row count. The loop then starts from before the
                    // first row and ends when moveToNext returns false, so zero rows leave the
                    // list empty.
                    final List<AudioNote> _result = new ArrayList<AudioNote>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudioNote _item;
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final String _tmpAudioPath;
                        _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
                        final long _tmpAudioTime;
                        _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        final String _tmpAudioTxt;
                        _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
                        final String _tmpTxtJsonArr;
                        _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // The eight values read just above go through the constructor, whose order
                        // puts audioPath before audioUrl. Swapping those two locals would swap
                        // paths and URLs without any error. The remaining columns are assigned
                        // field by field afterwards.
                        _item = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
                        // On Android's SQLite cursor, getInt and getLong read a NULL column as 0,
                        // so a NULL numeric column cannot be told apart from zero here.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.serviceId = _cursor.getString(_cursorIndexOfServiceId);
                        _item.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
                        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        _item.language = _cursor.getString(_cursorIndexOfLanguage);
                        _item.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
                        _item.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
                        _item.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
                        _item.type = _cursor.getInt(_cursorIndexOfType);
                        _item.content = _cursor.getString(_cursorIndexOfContent);
                        _item.isSend = _cursor.getInt(_cursorIndexOfIsSend);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.status1 = _cursor.getInt(_cursorIndexOfStatus1);
                        _item.expand = _cursor.getString(_cursorIndexOfExpand);
                        _item.expand2 = _cursor.getString(_cursorIndexOfExpand2);
                        _item.expand3 = _cursor.getString(_cursorIndexOfExpand3);
                        _item.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                        _item.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        // Any nonzero stored value counts as true, which matches the 1/0 encoding
                        // used by the insert adapter.
                        _item.isDefault = _tmp != 0;
                        _item.modelType = _cursor.getString(_cursorIndexOfModelType);
                        _item.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
                        _item.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally also covers a failed column lookup above, so no cursor
                    // outlives a run.
                    _cursor.close();
                }
            }

            // Every rerun of this Flowable reuses the same statement object, which is why it is
            // returned to the pool only when the callable itself is collected, not after each
            // query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches one note by id. When no row matches, the callable returns null, and RxRoom then
     * emits nothing for that run rather than failing. The Flowable keeps listening and emits the
     * note once a later write makes it appear.
     */
    @Override
    public Flowable<AudioNote> queryNoteById(final int id) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = "SELECT * FROM audioNote WHERE id = ? LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, so every rerun triggered by a table write looks up that same
        // id.
        _statement.bindLong(_argIndex, id);
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<AudioNote>() {
            @Override
            public AudioNote call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, "antonymsUid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTxt");
                    final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, "txtJsonArr");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation");
                    final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation1");
                    final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation2");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
                    final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
                    final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand2");
                    final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand3");
                    final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
                    final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
                    final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "likeStatus");
                    final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTime");
                    final AudioNote _result;
                    // LIMIT 1 caps the result at a single row, so only the first position is ever
                    // read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final String _tmpAudioPath;
                        _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
                        final long _tmpAudioTime;
                        _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        final String _tmpAudioTxt;
                        _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
                        final String _tmpTxtJsonArr;
                        _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // Same mapping as getAllNote: the constructor takes eight columns and the
                        // rest are set as fields. A change to AudioNote's columns must be repeated
                        // in all three full-row readers and in the insert adapter.
                        _result = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
                        _result.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
                        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        _result.language = _cursor.getString(_cursorIndexOfLanguage);
                        _result.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
                        _result.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
                        _result.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
                        _result.type = _cursor.getInt(_cursorIndexOfType);
                        _result.content = _cursor.getString(_cursorIndexOfContent);
                        _result.isSend = _cursor.getInt(_cursorIndexOfIsSend);
                        _result.status = _cursor.getInt(_cursorIndexOfStatus);
                        _result.status1 = _cursor.getInt(_cursorIndexOfStatus1);
                        _result.expand = _cursor.getString(_cursorIndexOfExpand);
                        _result.expand2 = _cursor.getString(_cursorIndexOfExpand2);
                        _result.expand3 = _cursor.getString(_cursorIndexOfExpand3);
                        _result.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                        _result.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _result.isDefault = _tmp != 0;
                        _result.modelType = _cursor.getString(_cursorIndexOfModelType);
                        _result.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
                        _result.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
                    } else {
                        // No matching row leaves the result null. The Flowable then skips this run
                        // instead of delivering null downstream.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The same single-row watch as queryNoteById, filtered on serviceId instead. If several rows
     * share a serviceId, LIMIT 1 with no ORDER BY leaves the choice of row to SQLite, so the note
     * emitted may be any one of them.
     */
    @Override
    public Flowable<AudioNote> queryNoteByServiceId(final int serviceId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = "SELECT * from audioNote where serviceId=? LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serviceId);
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<AudioNote>() {
            @Override
            public AudioNote call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfAntonymsUid = CursorUtil.getColumnIndexOrThrow(_cursor, "antonymsUid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfAudioTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTxt");
                    final int _cursorIndexOfTxtJsonArr = CursorUtil.getColumnIndexOrThrow(_cursor, "txtJsonArr");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfTxtTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation");
                    final int _cursorIndexOfTxtTranslation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation1");
                    final int _cursorIndexOfTxtTranslation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "txtTranslation2");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
                    final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
                    final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand2");
                    final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand3");
                    final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
                    final int _cursorIndexOfUiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uiStatus");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
                    final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "likeStatus");
                    final int _cursorIndexOfLikeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTime");
                    final AudioNote _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpAudioUrl;
                        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        final String _tmpAudioPath;
                        _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
                        final long _tmpAudioTime;
                        _tmpAudioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        final String _tmpAudioTxt;
                        _tmpAudioTxt = _cursor.getString(_cursorIndexOfAudioTxt);
                        final String _tmpTxtJsonArr;
                        _tmpTxtJsonArr = _cursor.getString(_cursorIndexOfTxtJsonArr);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // The row is mapped the same way as in queryNoteById, including the
                        // audioPath-before-audioUrl constructor order.
                        _result = new AudioNote(_tmpUserId,_tmpTitle,_tmpAudioPath,_tmpAudioUrl,_tmpAudioTime,_tmpAudioTxt,_tmpTxtJsonArr,_tmpCreateTime);
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        _result.serviceId = _cursor.getString(_cursorIndexOfServiceId);
                        _result.antonymsUid = _cursor.getString(_cursorIndexOfAntonymsUid);
                        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        _result.language = _cursor.getString(_cursorIndexOfLanguage);
                        _result.txtTranslation = _cursor.getString(_cursorIndexOfTxtTranslation);
                        _result.txtTranslation1 = _cursor.getString(_cursorIndexOfTxtTranslation1);
                        _result.txtTranslation2 = _cursor.getString(_cursorIndexOfTxtTranslation2);
                        _result.type = _cursor.getInt(_cursorIndexOfType);
                        _result.content = _cursor.getString(_cursorIndexOfContent);
                        _result.isSend = _cursor.getInt(_cursorIndexOfIsSend);
                        _result.status = _cursor.getInt(_cursorIndexOfStatus);
                        _result.status1 = _cursor.getInt(_cursorIndexOfStatus1);
                        _result.expand = _cursor.getString(_cursorIndexOfExpand);
                        _result.expand2 = _cursor.getString(_cursorIndexOfExpand2);
                        _result.expand3 = _cursor.getString(_cursorIndexOfExpand3);
                        _result.errorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                        _result.uiStatus = _cursor.getInt(_cursorIndexOfUiStatus);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _result.isDefault = _tmp != 0;
                        _result.modelType = _cursor.getString(_cursorIndexOfModelType);
                        _result.likeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
                        _result.likeTime = _cursor.getLong(_cursorIndexOfLikeTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams a lighter list: only id, title, audioUrl, audioTime and createTime are read for each
     * row, so large text columns such as audioTxt and the translations are never loaded. Like
     * getAllNote, it re-emits after every write to audioNote and gives an empty list for an empty
     * table. Rows arrive in no specified order, since the query has no ORDER BY.
     */
    @Override
    public Flowable<List<AudioNoteMin>> getAllNoteMin() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = "select id,title,audioUrl, audioTime,createTime from audioNote ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<List<AudioNoteMin>>() {
            @Override
            public List<AudioNoteMin> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Indexes are looked up by name, so the select list can name audioUrl before
                    // audioTime without affecting which field receives which value.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudioNoteMin _item;
                        // AudioNoteMin is created with no arguments and then filled from the five
                        // selected columns.
                        _item = new AudioNoteMin();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits at most limit summaries of one user's notes, highest id first. Example: notes with ids
     * 3, 8 and 11 and a limit of 2 emit 11 then 8. In SQLite a negative limit removes the upper
     * bound and a limit of 0 yields an empty list. A null userId matches no row.
     */
    @Override
    public Flowable<List<AudioNoteMin>> getUserNoteList(final String userId, final int limit) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // ORDER BY id DESC is what makes the LIMIT keep the highest ids rather than an arbitrary
        // subset.
        final String _sql = "select id,title,audioTime, audioUrl,createTime from audioNote where userId = ? ORDER BY id DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // limit goes into the second placeholder because LIMIT ? appears after the userId
        // condition in the SQL text.
        _statement.bindLong(_argIndex, limit);
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<List<AudioNoteMin>>() {
            @Override
            public List<AudioNoteMin> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudioNoteMin _item;
                        _item = new AudioNoteMin();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds one user's notes whose title or audioTxt contains searchTxt anywhere. The pattern is
     * built inside SQL: with searchTxt abc, '%' || ? || '%' becomes %abc%. SQLite's LIKE ignores
     * case for ASCII letters by default, and a % or _ typed in searchTxt acts as a wildcard. A
     * null searchTxt turns both patterns into NULL, so nothing matches.
     */
    @Override
    public Flowable<List<AudioNoteMin>> searchNoteList(final String userId, final String searchTxt) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The parentheses make the OR apply only to the two LIKE tests, so the userId filter holds
        // for both branches.
        final String _sql = "select id,title,audioTime,audioUrl, createTime from audioNote where userId = ? and (title like '%' || ? || '%' or audioTxt like '%' || ? || '%' )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // searchTxt is bound twice, at positions 2 and 3, because each LIKE has its own
        // placeholder; both must receive the same value.
        _argIndex = 2;
        if (searchTxt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTxt);
        }
        _argIndex = 3;
        if (searchTxt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTxt);
        }
        // Registered on audioNote like the other lists, so the search results refresh whenever a
        // note is added, renamed or deleted.
        return RxRoom.createFlowable(__db, new String[]{"audioNote"}, new Callable<List<AudioNoteMin>>() {
            @Override
            public List<AudioNoteMin> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAudioTime = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTime");
                    final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final List<AudioNoteMin> _result = new ArrayList<AudioNoteMin>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AudioNoteMin _item;
                        _item = new AudioNoteMin();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _item.audioTime = _cursor.getLong(_cursorIndexOfAudioTime);
                        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs the same INSERT OR REPLACE as insertReturnId but discards the row ids and simply
     * completes. All models are written in one transaction, so a failure part-way leaves none of
     * them stored. Passing no models commits an empty transaction and completes.
     */
    @Override
    public Completable insert(final AudioNote... models) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // A model with id 0 gets a new row; any other id overwrites the row holding
                    // that id.
                    __insertionAdapterOfAudioNote.insert(models);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes each passed note by id inside one transaction. Notes whose id is not in the table
     * are skipped without error, and a failure rolls back every delete made by the call.
     */
    @Override
    public Completable delete(final AudioNote... models) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and executes the delete once per model and returns a
                    // removed-row count, which is dropped here.
                    __deletionAdapterOfAudioNote.handleMultiple(models);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Sets a new title on the row with the given id. The shared statement is acquired and bound
     * before the transaction starts, executed inside it, and released in finally after the
     * transaction ends. An id that matches no row updates nothing and still completes normally.
     */
    @Override
    public Completable updateTitleById(final String id, final String newTitle) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands out the cached compiled statement when it is free, or compiles a
                // new one if another call is still holding it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitleById.acquire();
                int _argIndex = 1;
                if (newTitle == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newTitle);
                }
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count returned here is discarded, so callers cannot tell
                    // whether any note was renamed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction on every path. Skipping this would leave the
                    // shared statement marked as in use, and every later call would have to
                    // compile a fresh one.
                    __preparedStmtOfUpdateTitleById.release(_stmt);
                }
            }
        });
    }

    /**
     * Removes the row with the given id in its own transaction and completes even when no row
     * matched. Any Flowable watching audioNote runs again afterwards.
     */
    @Override
    public Completable delNoteWithId(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelNoteWithId.acquire();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    // As in updateTitleById, the count of deleted rows is dropped, so a miss and a
                    // hit look the same to the subscriber.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelNoteWithId.release(_stmt);
                }
            }
        });
    }

    /**
     * Removes every row with that serviceId in one transaction, which may be several rows.
     */
    @Override
    public Completable delNoteWithServiceId(final int serviceId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelNoteWithServiceId.acquire();
                int _argIndex = 1;
                // serviceId is bound as a number before the transaction begins; only the execution
                // is inside it.
                _stmt.bindLong(_argIndex, serviceId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelNoteWithServiceId.release(_stmt);
                }
            }
        });
    }

    /**
     * Empties the table with one statement. List Flowables then re-emit empty lists, while the
     * single-note Flowables emit nothing further for the rows that vanished.
     */
    @Override
    public Completable deleteAllNote() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNote.acquire();
                __db.beginTransaction();
                try {
                    // A failure here ends the transaction unmarked, so the table keeps all of its
                    // rows.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllNote.release(_stmt);
                }
            }
        });
    }

    /**
     * Builds the DELETE on each call, because the number of placeholders depends on ids.size().
     * Example: ids 3 and 7 produce DELETE FROM audioNote WHERE id IN (?,?) with 3 and 7 bound in
     * list order. The SQL is built only when the Completable is subscribed, so a null list fails
     * the subscriber with a NullPointerException rather than the caller.
     */
    @Override
    public Completable deleteByIds(final List<String> ids) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM audioNote WHERE id IN (");
                final int _inputSize = ids.size();
                // Writes one ? per element, separated by commas. An empty list leaves IN (), which
                // SQLite accepts and which matches no row.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled directly from __db instead of through a SharedSQLiteStatement, since
                // each distinct list length needs different SQL text.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // _argIndex starts at 1 and rises by one per element, so the k-th id lands in the
                // k-th placeholder. A null element binds NULL, which never equals any id.
                for (String _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Building and binding happen before the transaction starts; only the execution is
                // committed or rolled back.
                __db.beginTransaction();
                try {
                    // All listed rows are removed by this single statement, so either every match
                    // goes or, on failure, none do.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }
}
