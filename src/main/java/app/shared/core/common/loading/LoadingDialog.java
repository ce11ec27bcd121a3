/*
 * Builds a spinner-and-message dialog in code, without a layout file. It can't be cancelled by
 * back or an outside tap, so whoever shows it must dismiss it.
 */
package app.shared.core.common.loading;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrodex.yuji.R;

/** A small dialog with a spinner and a message (a default one when the message is empty), shown while a request runs. */
public class LoadingDialog extends Dialog {
    public final TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels and truncated: at density 2.75 that is 66 px on each side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        layout.addView(messageView);
        setContentView(layout);
        setCancelable(false);
    }

    public void setMessage(String message) {
        // A null or empty message falls back to the login_loading string.
        messageView.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.login_loading) : message);
    }
}
