/*
 * Builds a two-button confirmation dialog from an inflated layout. The main constructor fills in
 * the title, message and button labels, and hands this dialog to a callback when either button is
 * tapped. The second constructor serves Kotlin default arguments by dropping the note when its
 * mask bit is set. Neither button closes the dialog by itself, so each callback decides whether to
 * dismiss it.
 */
package matrix.app.core.dialog.confirm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrodex.yuji.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A yes/no dialog: title, message (and a note under it when given); each button hands the dialog to its action. */
public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText,
                         String note, Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel) {
        super(context, R.style.WebDialog);
        // The view is inflated with a null parent because setContentView below attaches it to the
        // dialog's window. A non-null note is appended to the message on its own line.
        View view = LayoutInflater.from(context).inflate(R.layout.web_confirm_dialog, null);
        ((TextView) view.findViewById(R.id.confirmTitle)).setText(title);
        ((TextView) view.findViewById(R.id.confirmMessage)).setText(note == null ? message : message + "\n" + note);
        TextView positive = view.findViewById(R.id.confirmPositive);
        positive.setText(confirmText);
        // The callback receives this dialog, so an action that calls dismiss on its argument is
        // what closes it.
        positive.setOnClickListener(v -> onConfirm.invoke(this));
        TextView negative = view.findViewById(R.id.confirmNegative);
        negative.setText(cancelText);
        negative.setOnClickListener(v -> onCancel.invoke(this));
        setContentView(view);
    }

    // Default-arguments constructor: bit 5 of the mask leaves the note out.
    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText, String note,
                         Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel, int mask,
                         DefaultConstructorMarker marker) {
        // Mask value 32 is bit 5, which is the sixth parameter. For example, mask 32 passes a null
        // note so the message shows alone, while mask 0 keeps the note as given.
        this(context, title, message, confirmText, cancelText, (mask & 32) != 0 ? null : note, onConfirm, onCancel);
    }
}
