/*
 * Maps the base activity's binding hooks onto createViewHolder and bindViews, so a subclass
 * implements just those two. initView is left empty so subclasses need not override it.
 */
package base.core.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/** {@link ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity} under the names its screens use: createViewHolder and bindViews. */
public abstract class BaseBindingActivity<T extends ViewBinding> extends ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity<T> {

    public abstract T createViewHolder(LayoutInflater inflater);

    public abstract void bindViews(T binding, Bundle state);

    @Override
    public T createBinding(LayoutInflater inflater) {
        return createViewHolder(inflater);
    }

    @Override
    public void onBindingCreated(T binding, Bundle state) {
        bindViews(binding, state);
    }

    /**
     * Empty, so any setup belongs in bindViews.
     */
    @Override
    public void initView(Bundle state) {
    }
}
