/*
 * Runs AudioNoteDao operations through RxJava so that callers never handle it directly. Writes are
 * subscribed on the io scheduler and their results are discarded. Reads take the first emission,
 * switch to the main thread and hand it to a KeyboardUtils callback. Both constructors fetch the
 * DAO from the shared AppDatabase, so every instance works on the same database. Exceptions thrown
 * while the chains are built are caught and printed, and dealWithFailMessage turns a request
 * identifier and message into a numbered result for the DelayedTaskRunner delegate.
 */
package trade.chatgpt.matrix.main.datebase;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import sdk.app.core.host.StringDecoder;
import app.core.base.module.ErrorStrings;
import app.core.base.module.entity.DelayedTaskRunner;
import app.core.base.module.entity.KeyboardUtils;
import app.core.base.module.entity.NetworkManager;
import framework.modules.common.services.SettingsStore;

import trade.chatgpt.matrix.main.bean.AudioNoteMin;

/**
 * 录音笔记数据库操作类
 */
public class AudioNoteManager {
    public List<AudioNote> audioNoteList;
    public AudioNoteDao audioNoteDao;
    /**
     * Null when the one-argument constructor is used; every call through it is guarded, so results
     * are dropped until setChatUiDelegate supplies one.
     */
    public DelayedTaskRunner chatUiDelegate;
    public NetworkManager networkManager;
    /**
     * Needed here to read the unknown-error string; the database itself receives the application
     * context.
     */
    public Context mContext;

    public AudioNoteManager(Context mContext, DelayedTaskRunner chatUiDelegate) {
        this.chatUiDelegate = chatUiDelegate;
        this.mContext = mContext;
        audioNoteList = new ArrayList<>();
        audioNoteDao = AppDatabase.getDatabase(mContext).audioNoteDao();
    }

    public AudioNoteManager(Context mContext) {
        this.mContext = mContext;
        audioNoteList = new ArrayList<>();
        audioNoteDao = AppDatabase.getDatabase(mContext).audioNoteDao();
    }

    public void setNetworkManager(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    /**
     * The result code depends on which decoded constant requestUUID equals. The first two give 0
     * and the next three give 2, 3 and 4. One more gives 1 with ErrorStrings.errorUnknown in place
     * of msg. Every other value, including null, gives 1 with msg.
     */
    private void dealWithFailMessage(String requestUUID, String msg, AudioNote audioNote) {
        if (StringDecoder.decode(new byte[]{

        }, new byte[]{

        }).equals(requestUUID) || StringDecoder.decode(new byte[]{

        }, new byte[]{

        }).equals(requestUUID)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(requestUUID, 0, msg);
            }
        } else if (StringDecoder.decode(new byte[]{

        }, new byte[]{

        }).equals(requestUUID)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(requestUUID, 2, msg);
            }
        } else if (StringDecoder.decode(new byte[]{

        }, new byte[]{

        }).equals(requestUUID)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(requestUUID, 3, msg);
            }
        } else if (StringDecoder.decode(new byte[]{

        }, new byte[]{

        }).equals(requestUUID)) {
            if (chatUiDelegate != null) {
                chatUiDelegate.onResult(requestUUID, 4, msg);
            }
        } else {
            if (StringDecoder.decode(new byte[]{

            }, new byte[]{

            }).equals(requestUUID)) {
                if (chatUiDelegate != null) {
                    chatUiDelegate.onResult(requestUUID, 1, mContext.getString(ErrorStrings.errorUnknown));
                }
            } else {
                if (chatUiDelegate != null) {
                    chatUiDelegate.onResult(requestUUID, 1, msg);
                }
            }
        }
    }

    /**
     * 插入 笔记
     *
     * @param audioNote audioNote
     */
    public void insertNote(AudioNote audioNote) {
        try {
            // Subscribing with no handlers starts the insert on an io thread and returns at once,
            // so the row may not exist yet when this method returns; REPLACE overwrites any note
            // with the same nonzero id.
            audioNoteDao.insert(audioNote).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入 笔记
     *
     * @param audioNote audioNote
     */
    public void insertNoteReturnId(AudioNote audioNote,int type, KeyboardUtils<AudioNote> callBack) {
        // Whenever the callback is called, it receives the same note object, and its id is changed
        // only after a successful insert whose rowid fits in an int. There is no observeOn, so the
        // callback runs on the io thread, and it is skipped when ids is null or empty.
        try {
            audioNoteDao.insertReturnId(audioNote).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Long[]>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Long[] ids) {
                    // 在这里返回插入的记录的 id
                    if(ids!=null &&ids.length>0){
                        long returnedId = ids[0];
                        try {
                            // toIntExact throws ArithmeticException for rowids outside int range,
                            // such as 2147483648; the catch then passes the note on with its old
                            // id.
                            int realId = Math.toIntExact(returnedId);
                            audioNote.id = realId;
                            if(callBack!=null){
                                callBack.onResult(audioNote);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(callBack!=null){
                                callBack.onResult(audioNote);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed insert hands the note back unchanged, so a new note still has id 0
                    // after an error.
                    if(callBack!=null){
                        callBack.onResult(audioNote);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if(callBack!=null){
                callBack.onResult(audioNote);
            }
        }
    }





    /**
     * 更新 笔记（按主键替换）
     *
     * @param audioNote audioNote
     */
    public void updateAudioNote(AudioNote audioNote) {
        try {
            // This is the same call as insertNote: REPLACE on the primary key updates the row
            // whose id matches, while a note with id 0 is added as a new row instead.
            audioNoteDao.insert(audioNote).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 笔记
     *
     * @param audioNote audioNote
     */
    public void delNote(AudioNote audioNote) {
        try {
            // An id of 0 goes through the query by id; any other id goes through @Delete, which
            // also matches on the primary key.
            if (audioNote.id==0) {
                audioNoteDao.delNoteWithId(String.valueOf(audioNote.id)).subscribeOn(Schedulers.io()).subscribe();
            } else {
                audioNoteDao.delete(audioNote).subscribeOn(Schedulers.io()).subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delNoteIds(List<String> ids) {
        try {
            // Returns before reaching the DAO so Room never builds an empty IN () clause.
            if (ids == null || ids.size() == 0) {
                return;
            } else {
                audioNoteDao.deleteByIds(ids).subscribeOn(Schedulers.io()).subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 笔记
     *
     * @param id audioNote id
     */
    public void delNote(String id) {
        try {
            audioNoteDao.delNoteWithId(id).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 表数据
     */
    public void clearAudioNote() {
        try {
            // Deletes the notes of every user, not only the current one.
            audioNoteDao.deleteAllNote().subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChatUiDelegate(DelayedTaskRunner chatUiDelegate) {
        this.chatUiDelegate = chatUiDelegate;
    }


    public void getAllNote(KeyboardUtils<List<AudioNoteMin>> callBack) {
        try {
            // take(1L) ends the stream after the first result, so the callback fires once instead
            // of on every later table change; the list covers all users, and callBack must not be
            // null.
            audioNoteDao.getAllNoteMin().take(1L).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        if (list != null) {
                            callBack.onResult(list);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前用户 所有笔记
     */
    public void getCurrentUserNoteList(KeyboardUtils<List<AudioNoteMin>> callBack) {
        // Integer.MAX_VALUE as the limit returns every note of the user id held by SettingsStore,
        // newest first.
        String userId = SettingsStore.getInstance().getUserId();
        getUserNoteList(userId, Integer.MAX_VALUE, callBack);
    }

    /**
     * 获取当前用户 笔记
     */
    public void getCurrentUserNoteList(int limit, KeyboardUtils<List<AudioNoteMin>> callBack) {
        String userId = SettingsStore.getInstance().getUserId();
        getUserNoteList(userId, limit, callBack);
    }

    /**
     * 获取 用户 最近 100 条笔记
     */
    public void getUserNoteList(String userId, KeyboardUtils<List<AudioNoteMin>> callBack) {
        getUserNoteList(userId, 100, callBack);
    }

    /**
     * 获取 用户 笔记
     */
    public void getUserNoteList(String userId, int limit, KeyboardUtils<List<AudioNoteMin>> callBack) {
        try {
            audioNoteDao.getUserNoteList(userId, limit).take(1L).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        // Unlike getAllNote, the list is passed on without a null check.
                        callBack.onResult(list);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNoteById(int id, KeyboardUtils<AudioNote> callBack) {
        try {
            // For a missing id, queryNoteById emits nothing, so take(1L) keeps waiting and
            // callBack is never called.
            audioNoteDao.queryNoteById(id).take(1L).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(audioNote -> {
                        callBack.onResult(audioNote);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchNoteList(String searchTxt, KeyboardUtils<List<AudioNoteMin>> callBack) {
        try {
            // The search is limited to the user id read from SettingsStore at call time.
            String userId = SettingsStore.getInstance().getUserId();
            audioNoteDao.searchNoteList(userId, searchTxt).take(1L).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        if (list != null) {
                            callBack.onResult(list);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hasNote(int id, String userId, KeyboardUtils<AudioNote> callBack) {
        try {
            // The count limits the lookup to notes owned by userId. A count above zero triggers
            // getNoteById, which answers later on the main thread, while a count of zero or a
            // failed count answers null.
            audioNoteDao.noteCountById(id, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        // 不存在时回调 null
                        if (count <= 0) {
                            if (callBack != null) {
                                callBack.onResult(null);
                            }
                        } else if (callBack != null) {
                            // 存在时回调该笔记
                            getNoteById(id, callBack);
                        }
                    }, throwable -> {
                        if (callBack != null) {
                            callBack.onResult(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onResult(null);
            }
        }
    }

    public void updateTitleById(String id, String newTitle) {
        try {
            // This is fire-and-forget like the other writes; an id without a matching row changes
            // nothing and reports no error.
            audioNoteDao.updateTitleById(id,  newTitle).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
