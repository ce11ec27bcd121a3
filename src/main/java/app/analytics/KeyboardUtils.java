package app.analytics;

/**
 * An upload queue of the SDK's other record kinds (performance and the like): named by its storage and source, and
 * triggered like the event queue.
 */
public abstract class KeyboardUtils extends EventReporter {
    public abstract String getStorageName();

    public abstract String getSource();

    @Override
    public String getChannelName() {
        // The thread takes the storage's name.
        return getStorageName();
    }

    /**
     * final, so subclasses cannot change how a delayed trigger is scheduled.
     */
    public final void scheduleDelayed(String dot, long delayMillis) {
        scheduleTrigger(dot, delayMillis);
    }
}
