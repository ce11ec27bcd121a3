package framework.ui.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * The binding activity as the chat list, About and web screens extend it: {@link #inflateBinding} makes the binding,
 * {@link #initViews} sets the views up; the base (ctt…iV.BaseBindingActivity) sets the content and calls them in turn.
 */
public abstract class BaseBindingActivity<B extends ViewBinding> extends ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity<B> {

    public abstract B inflateBinding(LayoutInflater layoutInflater);

    public abstract void initViews(B binding, Bundle bundle);

    @Override
    public B createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    public void initView(Bundle state) {
    }

    @Override
    public void onBindingCreated(B binding, Bundle state) {
        initViews(binding, state);
    }
}
