package analytics.upload;

import java.util.List;

import proto.event.record.EventRecord;

/**
 * One upload: up to 100 records and the token that names the batch.
 */
public class EventBatch {
    public final List<EventRecord> events;
    public final String token;

    /**
     * Only events and token are kept, and the list is held as given, not copied.
     */
    public EventBatch(List<EventRecord> events, Object listener, String token, int flags) {
        this.events = events;
        this.token = token;
    }
}
