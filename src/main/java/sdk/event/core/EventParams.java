package sdk.event.core;

/**
 * The event SDK's reserved parameter names (its public EVENT_PARAM* constants); this build defines none.
 */
public class EventParams {
}
