/*
 * Contract returned by BaseEvent.create; send dispatches the prepared event.
 */
package app.sdk.core.analytics.events;

public interface EventSender {
    void send();
}
