/*
 * Base for dialogs that build their own content view. onCreate calls configureWindow, which
 * requests a window feature, installs the subclass's createContentView result, then sizes,
 * positions and pads the window from overridable hooks. show calls the onShown hook after the
 * dialog appears.
 */
package app.main.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    // The window and content are set up on create, once subclass fields are set
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
    }

    @Override
    public void show() {
        super.show();
        onShown();
    }

    public void configureWindow() {
        Window window = getWindow();
        // The feature request has to come before inflateContent sets the content; the platform
        // rejects a feature request once content is set.
        window.requestFeature(1);
        inflateContent();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full width; height defaults to -2,
        // WRAP_CONTENT, through getHeight.
        attributes.width = -1;
        attributes.height = getHeight();
        attributes.gravity = getGravity();
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(17170445);
        window.getDecorView().setPadding(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
        if (shouldDimBackground()) {
            // When the hook returns true, the dim amount is set to zero, so the area behind the
            // dialog is not darkened.
            window.setDimAmount(0.0f);
        }
    }

    public abstract View createContentView();

    public int getGravity() {
        // 17 is Gravity.CENTER, so dialogs are centred unless a subclass overrides this.
        return 17;
    }

    public int getHeight() {
        return -2;
    }

    public int getHorizontalPadding() {
        return 0;
    }

    public int getVerticalPadding() {
        return 0;
    }

    public void inflateContent() {
        setContentView(createContentView());
    }

    public void onShown() {
    }

    public boolean shouldDimBackground() {
        return false;
    }
}
