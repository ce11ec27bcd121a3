/*
 * Builds the confirm dialog's content in the createContentView override: it inflates
 * dialog_confirm, fills in the title, message and button labels, and wires each button to its
 * callback. getHorizontalPadding sets the side inset. All values are fixed at construction, so the
 * view always shows what the constructor received.
 */
package assistant.app.core.dialog.confirm;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrodex.yuji.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.main.core.ui.BaseDialog;

/**
 * Asks the user to confirm: a title (left out when empty), a message and two buttons; each button hands the dialog to
 * its action, which dismisses it.
 */
public final class ConfirmDialog extends BaseDialog {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final Boolean cancelable;
    public final Function1<? super Dialog, Unit> onConfirm;
    public final Function1<? super Dialog, Unit> onCancel;

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                         Boolean cancelable, Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    // Default-arguments constructor: bit 5 of the mask leaves the dialog cancelable.
    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                         Boolean cancelable, Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel,
                         int mask, DefaultConstructorMarker marker) {
        this(context, title, message, confirmText, cancelText, (mask & 32) != 0 ? Boolean.TRUE : cancelable, onConfirm, onCancel);
    }

    @Override
    public View createContentView() {
        // A null cancelable counts as true, so only an explicit Boolean.FALSE stops the back key
        // from cancelling the dialog.
        setCancelable(cancelable == null || cancelable);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView titleView = view.findViewById(R.id.confirm_title);
        titleView.setText(title);
        // TextUtils.isEmpty is true for both null and "", so either one hides the title view with
        // GONE, which also frees its space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.confirm_message)).setText(message);
        TextView confirm = view.findViewById(R.id.confirm_ok);
        confirm.setText(confirmText);
        // onConfirm and onCancel must be non-null, since both listeners invoke them without a
        // check.
        confirm.setOnClickListener(v -> onConfirm.invoke(this));
        TextView cancel = view.findViewById(R.id.confirm_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> onCancel.invoke(this));
        return view;
    }

    @Override
    public int getHorizontalPadding() {
        // Converts 32 dp to pixels using the screen density and truncates the result: density 2.0
        // gives 64, density 2.75 gives 88 and density 1.5 gives 48.
        return (int) (32 * context.getResources().getDisplayMetrics().density);
    }
}
