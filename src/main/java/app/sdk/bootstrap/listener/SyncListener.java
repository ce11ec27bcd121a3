package app.sdk.bootstrap.listener;

/**
 * The session listener as the SDK client registers it.
 */
public interface SyncListener extends com.sdk.core.listener.SyncListener {
}
