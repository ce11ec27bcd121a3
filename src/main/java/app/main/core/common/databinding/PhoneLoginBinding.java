/*
 * Looks up each view of the phone_login layout once, in the constructor, so callers use these
 * fields instead of calling findViewById again.
 */
package app.main.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/**
 * The phone sign-in screen's ViewBinding (phone_login): back, phone, code, send-code, sign-in (descriptionText), the
 * agreement toggle (contentFrame with its check mark dividerView and text footerText) and one-tap sign-in (closeButton).
 */
public final class PhoneLoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final View iconImage;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView sendCodeView;
    public final TextView descriptionText;
    public final View contentFrame;
    public final View dividerView;
    public final TextView footerText;
    public final View closeButton;

    /**
     * findViewById returns null for an id missing from the layout, and that null is stored without
     * a check.
     */
    public PhoneLoginBinding(LinearLayout root) {
        this.root = root;
        this.iconImage = root.findViewById(R.id.icon_image);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.codeInput = root.findViewById(R.id.code_input);
        this.sendCodeView = root.findViewById(R.id.send_code_view);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.contentFrame = root.findViewById(R.id.content_frame);
        this.dividerView = root.findViewById(R.id.divider_view);
        this.footerText = root.findViewById(R.id.footer_text);
        this.closeButton = root.findViewById(R.id.close_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root itself. The
        // cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new PhoneLoginBinding((LinearLayout) inflater.inflate(R.layout.phone_login, null, false));
    }
}
