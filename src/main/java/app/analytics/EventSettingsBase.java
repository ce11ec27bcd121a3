package app.analytics;

/**
 * What names an upload queue: the event type its batches carry, the key its stored events go under and the name of
 * its thread.
 */
public abstract class EventSettingsBase {
    /**
     * Subclasses fix these per queue. The type is the number each of the queue's batches carries.
     */
    public abstract int getType();

    public abstract String getSettingsKey();

    public abstract String getChannelName();
}
