package support.util;

/**
 * Creates its value on the first get() and keeps it.
 */
public abstract class SingletonHolder<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        // Double-checked: volatile publishes the created value. If create() throws or returns
        // null, the next get() calls it again.
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
