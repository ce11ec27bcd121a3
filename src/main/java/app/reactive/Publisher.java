/*
 * Declares a source that pushes items of type T to subscribers.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
