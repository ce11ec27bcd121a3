package app.bootstrap.core.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity;

/**
 * The view-binding activity base as the store screens name it: they inflate their binding in inflateBinding.
 */
public abstract class BindingActivity<T extends ViewBinding> extends BaseBindingActivity<T> {
    public abstract T inflateBinding(LayoutInflater inflater);

    /**
     * Hands the base class's hook straight to inflateBinding, so subclasses implement only that
     * one method.
     */
    @Override
    public T createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }
}
