/*
 * Declares the callbacks a subscriber gets: subscription, items, error, completion.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    void onSubscribe(Subscription subscription);
}
