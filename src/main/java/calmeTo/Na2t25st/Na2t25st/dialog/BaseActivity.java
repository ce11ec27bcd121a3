package calmeTo.Na2t25st.Na2t25st.dialog;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity under the names the main screen uses: onCreate(binding, state) runs
 * once the binding is the content view; configureToolbar colours the status bar for a ToolbarModes mode.
 */
public abstract class BaseActivity<T extends ViewBinding> extends ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity<T> {

    /**
     * This overload has a different signature from Activity's onCreate(Bundle), so it does not
     * replace that method.
     */
    public abstract void onCreate(T binding, Bundle savedInstanceState);

    @Override
    public void initView(Bundle state) {
    }

    @Override
    public void onBindingCreated(T binding, Bundle state) {
        onCreate(binding, state);
    }

    // A mode is the status bar's colour resource (ToolbarModes).
    public final void configureToolbar(int mode) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(mode);
        // Dark status-bar icons are set for every mode.
        bar.statusBarDarkFont(true);
        // Pads the content so that it starts below the status bar.
        bar.fitsSystemWindows(true);
        // The settings above take effect only when init() runs, so they must come before it.
        bar.init();
    }
}
