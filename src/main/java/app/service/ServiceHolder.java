/*
 * Keeps one process-wide ServiceHolder in an AtomicReference. setInstance may fill it once, and
 * only while the initialized flag is false.
 */
package app.service;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ServiceHolder {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<ServiceHolder> instance = new AtomicReference<>();

    public static void setInstance(ServiceHolder instance) {
        if(initialized.get())
            throw new IllegalStateException("Already initialized");
        // compareAndSet from null makes a second or racing call throw instead of replacing the
        // first instance.
        if(!ServiceHolder.instance.compareAndSet(null, instance))
            throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
    }

}
