/*
 * Room access to table audioNote. Writes return a Completable or Single that runs only when
 * subscribed. Reads return Flowable streams that emit again each time the table changes. The
 * summary queries select just the AudioNoteMin columns.
 */
package trade.chatgpt.matrix.main.datebase;

import io.reactivex.Flowable;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import trade.chatgpt.matrix.main.bean.AudioNoteMin;

@Dao
public interface AudioNoteDao {
    /**
     * 插入 AudioNote
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(AudioNote... audioNotes);

    /**
     * Returns one rowid per argument, in argument order; for a single new note, ids[0] is its
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long[]> insertReturnId(AudioNote... audioNotes);

    /**
     * id is bound as text and SQLite converts it to compare with the integer column, so "12"
     * matches row 12.
     */
    @Query("UPDATE audioNote SET title = :newTitle WHERE id = :id")
    Completable updateTitleById(String id, String newTitle);

    @Delete
    Completable delete(AudioNote... audioNotes);

    /**
     * 删除 AudioNote
     */
    @Query("DELETE from audioNote")
    Completable deleteAllNote();

    @Query("DELETE from audioNote where id=:id")
    Completable delNoteWithId(String id);

    @Query("DELETE from audioNote where serviceId=:serviceId")
    Completable delNoteWithServiceId(int serviceId);

    /**
     * 查询 AudioNote
     */
    @Query("SELECT * FROM audioNote")
    Flowable<List<AudioNote>> getAllNote();

    /**
     * A Flowable of a single object emits nothing when no row matches, so subscribers get no value
     * at all for a missing id.
     */
    @Query("SELECT * FROM audioNote WHERE id = :id LIMIT 1 ")
    Flowable<AudioNote> queryNoteById(int id);

    @Query("select id,title,audioUrl, audioTime,createTime from audioNote ")
    Flowable<List<AudioNoteMin>> getAllNoteMin();

    @Query("select id,title,audioTime, audioUrl,createTime from audioNote where userId = :userId " +
            "ORDER BY id DESC LIMIT :limit")
    Flowable<List<AudioNoteMin>> getUserNoteList(String userId, int limit);

    @Query("SELECT COUNT(*) from audioNote where id=:id and userId=:userId")
    Single<Integer> noteCountById(int id, String userId);

    @Query("SELECT * from audioNote where serviceId=:serviceId LIMIT 1 ")
    Flowable<AudioNote> queryNoteByServiceId(int serviceId);

    //可以根据文本模糊查询
    @Query("select id,title,audioTime,audioUrl, createTime from audioNote where " +
            "userId = :userId and (title like '%' || :searchTxt || '%' or audioTxt like '%' || :searchTxt || '%' )")
    Flowable<List<AudioNoteMin>> searchNoteList(String userId, String searchTxt);



    /**
     * Room expands ids into one placeholder per element.
     */
    @Query("DELETE FROM audioNote WHERE id IN (:ids)")
    Completable deleteByIds(List<String> ids);

}
