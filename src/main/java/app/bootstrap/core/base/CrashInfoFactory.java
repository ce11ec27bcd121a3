/*
 * Keeps a view binding for the life of the fragment's view. onCreateView builds it through the
 * subclass's inflateBinding. onViewCreated passes it to onBindingCreated, and onDestroyView drops
 * it again.
 */
package app.bootstrap.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class CrashInfoFactory<T extends ViewBinding> extends LazyFragment {
    public T binding;

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down so the binding does not keep views alive past the
        // view's lifetime; from here until the next onCreateView, getBinding throws.
        this.binding = null;
        super.onDestroyView();
    }

    public abstract T inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = inflateBinding(inflater, viewGroup);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onBindingCreated(getBinding(), bundle);
    }

    public T getBinding() {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return (T) Objects.requireNonNull(this.binding);
    }

    public abstract void onBindingCreated(T binding, Bundle bundle);
}
