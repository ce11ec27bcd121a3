/*
 * Reads and writes the signed-in user's id in the default preferences through SPUtils; one shared
 * instance serves every caller.
 */
package framework.modules.common.services;

import com.blankj.utilcode.util.SPUtils;

/**
 * 用户设置：当前登录用户的 id，存在默认 SharedPreferences 的 {@link #KEY_USER_ID} 下（登录后写入，未登录为空串）
 */
public final class SettingsStore {
    public static final String KEY_USER_ID = "user_id";
    public static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        // Gives the empty string when no id has been stored.
        return SPUtils.getInstance().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        SPUtils.getInstance().put(KEY_USER_ID, userId);
    }
}
