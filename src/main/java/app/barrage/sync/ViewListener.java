/*
 * Interface for objects attached to and detached from a context provider, and released.
 */
package app.barrage.sync;

import app.barrage.presenter.ContextProvider;

public interface ViewListener {

    void attach(ContextProvider contextProvider);

    void release();

    void detach(ContextProvider contextProvider);
}
