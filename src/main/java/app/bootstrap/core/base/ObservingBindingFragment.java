/*
 * Adds a list of ViewListener observers, tied to the view, to the binding fragment. observe
 * attaches each observer once, passing this fragment as the context provider. onDestroyView
 * detaches and releases each observer, then empties the list so the next view starts fresh.
 */
package app.bootstrap.core.base;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.barrage.sync.ViewListener;
import app.barrage.presenter.ContextProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;

import sdk.app.core.host.StringDecoder;

public abstract class ObservingBindingFragment<T extends ViewBinding> extends CrashInfoFactory<T> implements ContextProvider {
    public final LinkedList<ViewListener> observers = new LinkedList<>();

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so observers are detached and released while the
        // binding is still set.
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ViewListener next = (ViewListener) it.next();
            next.detach(this);
            next.release();
        }
        this.observers.clear();
        super.onDestroyView();
    }

    public final void registerViewModel(ViewListener observer) {
        observe(observer);
    }

    public final void observe(ViewListener observer) {
        // Throws if observer is null.
        Intrinsics.checkNotNullParameter(observer, StringDecoder.decode(new byte[]{-29}, new byte[]{-109, 65}));
        // A repeated registration is ignored, so attach runs once per observer for each view.
        if (!this.observers.contains(observer)) {
            observer.attach(this);
            this.observers.add(observer);
        }
    }
}
