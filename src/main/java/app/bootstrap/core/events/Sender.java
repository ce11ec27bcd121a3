/*
 * Single-method contract for anything that can be sent as an event.
 */
package app.bootstrap.core.events;

public interface Sender {
    void send();
}
