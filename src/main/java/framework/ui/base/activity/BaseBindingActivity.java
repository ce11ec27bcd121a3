package framework.ui.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity under the names the web, list and About screens use:
 * inflateBinding creates the binding, initViews runs once it is the content view.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity<T> {

    public abstract T inflateBinding(LayoutInflater layoutInflater);

    public abstract void initViews(T binding, Bundle bundle);

    @Override
    public T createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    public void initView(Bundle state) {
    }

    @Override
    public void onBindingCreated(T binding, Bundle state) {
        initViews(binding, state);
    }
}
