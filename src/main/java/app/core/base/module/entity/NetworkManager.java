package app.core.base.module.entity;

/**
 * AudioNoteManager 持有的网络管理（只作类型使用）
 */
public interface NetworkManager {
}
