/*
 * Generic single-method callback that receives one result value.
 */
package app.core.base.module.entity;

/**
 * 结果回调（AudioNoteManager 在主线程回调查询结果）
 */
public interface KeyboardUtils<T> {
    void onResult(T result);
}
