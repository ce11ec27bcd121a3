/*
 * Inflates login_form without a parent and looks up each child view by id once, so the sign-in
 * screen works with typed fields instead of repeated lookups.
 */
package app.client.core.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/**
 * The SMS sign-in screen's ViewBinding (login_form): back, phone, code, get-code, sign-in (forgotText), the agreement
 * toggle (buttonContainer with its check mark divider and text submitText) and the WeChat sign-in (closeImage).
 */
public final class LoginFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final View iconImage;
    public final AppCompatEditText phoneInput;
    public final EditText codeInput;
    public final TextView sendCodeButton;
    public final TextView forgotText;
    public final View buttonContainer;
    public final View divider;
    public final TextView submitText;
    public final View closeImage;

    /**
     * Every lookup searches only below root; an id missing from the layout leaves its field null
     * without any error here.
     */
    public LoginFormBinding(LinearLayout root) {
        this.root = root;
        this.iconImage = root.findViewById(R.id.icon_image);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.codeInput = root.findViewById(R.id.code_input);
        this.sendCodeButton = root.findViewById(R.id.send_code_button);
        this.forgotText = root.findViewById(R.id.forgot_text);
        this.buttonContainer = root.findViewById(R.id.button_container);
        this.divider = root.findViewById(R.id.divider);
        this.submitText = root.findViewById(R.id.submit_text);
        this.closeImage = root.findViewById(R.id.close_image);
    }

    /**
     * Returns the same LinearLayout passed to the constructor, so the views in the fields are
     * children of this root.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoginFormBinding inflate(LayoutInflater inflater) {
        // The cast requires login_form's root element to be a LinearLayout. With no parent, the
        // root's own layout attributes are not applied until a caller adds it to a container.
        return new LoginFormBinding((LinearLayout) inflater.inflate(R.layout.login_form, null, false));
    }
}
