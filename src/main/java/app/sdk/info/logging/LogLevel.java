package app.sdk.info.logging;

/**
 * How an event is handled once queued: DOT events are sent soon, the others are stored for a later upload.
 */
public enum LogLevel {
    DOT,
    /**
     * Stored events wait for a later upload batch instead of going at once.
     */
    STORE
}
