package app.bootstrap.core.logging;

/**
 * The SDK's download log: its callers build their messages but hand none over, so there is nothing to write.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    /**
     * Takes no arguments and writes nothing, so calls have no effect.
     */
    public final void log() {
    }
}
