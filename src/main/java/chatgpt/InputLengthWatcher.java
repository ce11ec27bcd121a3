/*
 * A TextWatcher that toggles the held confirm view: more than two characters make it selected and
 * enabled, otherwise it is deselected and disabled. It reacts only to changes, so before the first
 * edit the button keeps whatever state its layout gives it.
 */
package chatgpt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Ref.ObjectRef;

// 监听输入框内容变化
public final class InputLengthWatcher implements TextWatcher {
    /**
     * Holds the confirm button found in InputDialog.createContentView; null views are skipped.
     */
    public final ObjectRef<View> confirmRef;

    public InputLengthWatcher(ObjectRef<View> confirmRef) {
        this.confirmRef = confirmRef;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Integer length = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        // For example, "ab" (length 2) disables the button and "abc" (length 3) enables it;
        // selected and enabled always change together.
        if (length.intValue() > 2) {
            View view = this.confirmRef.element;
            if (view != null) {
                view.setSelected(true);
            }
            View view2 = this.confirmRef.element;
            if (view2 != null) {
                view2.setEnabled(true);
                return;
            }
            return;
        }
        View view3 = this.confirmRef.element;
        if (view3 != null) {
            view3.setSelected(false);
        }
        View view4 = this.confirmRef.element;
        if (view4 != null) {
            view4.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
