/*
 * Computes a value once under the instance lock; a null result makes the next get compute again.
 */
package sdk.net;

public abstract class LazyValue<T> {

    public T value;

    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = compute();
            }
            return value;
        }
    }

    public abstract T compute();
}
