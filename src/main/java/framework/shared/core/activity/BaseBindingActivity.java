package framework.shared.core.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/** {@link ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity} for screens that set up everything once the binding is made. */
public abstract class BaseBindingActivity<T extends ViewBinding> extends ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity<T> {

    /**
     * Left empty; subclasses do their view setup once the binding exists.
     */
    @Override
    public void initView(Bundle state) {
    }
}
