package ctt.stos.push.core;

/**
 * Config values that PushConfig.getConfigInfo() supplies to the push code.
 */
public interface PushConfigInfo {
    String getToken();

    int getVersion();

    boolean isEnabled();

    int getPlatform();

    int getChannelId();
}
