/*
 * The dialog used to submit text from the drawer. createContentView wires the given view: a
 * watcher enables the confirm button by length, and confirm or cancel are handled by static
 * helpers. Confirm checks for empty text and then submits it in the background through
 * PrivacyController.showMessage, whose success callback toasts, dismisses and resets the tracker
 * after 1 s, while the failure callback only toasts. The EditText comes in through an ObjectRef
 * filled by the caller before the dialog is shown.
 */
package chatgpt;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import sdk.app.core.host.StringDecoder;
import calmeTo.Na2t25st.Na2t25st.dialog.ResourceIdsB;
import app.client.core.dialog.databinding.MainDrawerBinding;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import app.main.core.ui.BaseDialog;

import bolts.Task;

/**
 * 输入弹窗
 */
public final class InputDialog extends BaseDialog {
    public final ChatWebActivity activity;
    public final View contentView;
    /**
     * Filled by showInputDialog before this dialog is built; createContentView reads it without a
     * null check.
     */
    public final ObjectRef<EditText> inputRef;

    public InputDialog(ChatWebActivity activity, View contentView, ObjectRef<EditText> inputRef) {
        super(activity);
        this.activity = activity;
        this.contentView = contentView;
        this.inputRef = inputRef;
    }

    @Override
    public View createContentView() {
        ObjectRef<View> confirmRef = new ObjectRef<>();
        // The confirm button is wrapped in an ObjectRef for InputLengthWatcher.
        confirmRef.element = this.contentView.findViewById(ResourceIdsB.confirmButton);
        // setFocusable(int) 需要 Android 8.0+
        if (Build.VERSION.SDK_INT >= 26) {
            this.inputRef.element.setFocusable(View.FOCUSABLE);
        }
        EditText input = this.inputRef.element;
        if (input != null) {
            // Confirm enablement follows the length rule in InputLengthWatcher.
            input.addTextChangedListener(new InputLengthWatcher(confirmRef));
        }
        this.contentView.findViewById(ResourceIdsB.confirmButton).setOnClickListener(v -> onConfirmClick(this.inputRef, this, this.activity, v));
        this.contentView.findViewById(ResourceIdsB.cancelButton).setOnClickListener(v -> onCancelClick(this, v));
        return this.contentView;
    }

    public static final void onConfirmClick(ObjectRef<EditText> input, InputDialog dialog, ChatWebActivity activity, View v) {
        // An empty field shows a toast and nothing is submitted.
        if (TextUtils.isEmpty(input.element.getText()) || input.element.getText().toString().length() <= 0) {
            Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        // 异步提交
        Task.callInBackground(() -> submit(dialog, input, activity));
    }

    /**
     * Runs on a bolts background thread; it reads the text and hands it to PrivacyController with
     * the two callbacks.
     */
    public static final Unit submit(InputDialog dialog, ObjectRef<EditText> input, ChatWebActivity activity) {
        // 回调：成功
        final class SubmitSuccessAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                dialog.dismiss();
                // 延迟重置
                ((MainDrawerBinding) ChatWebActivity.getBinding(activity)).bottomLayout
                        .postDelayed(() -> EventTracker.Companion.getInstance().reset(), 1000L);
            }

            SubmitSuccessAction() {
                super(0);
            }
        }

        // 回调：失败
        final class SubmitErrorAction extends Lambda implements Function1 {
            public final void perform(String message) {
                // The message passed in is ignored; a fixed decoded text is shown.
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            }

            @Override
            public Object invoke(Object o) {
                perform((String) o);
                return Unit.INSTANCE;
            }

            SubmitErrorAction() {
                super(1);
            }
        }

        PrivacyController.Companion.getInstance().showMessage(dialog.context, input.element.getText().toString(), new SubmitSuccessAction(), new SubmitErrorAction());
        return Unit.INSTANCE;
    }

    public static final void onCancelClick(InputDialog dialog, View v) {
        dialog.dismiss();
    }
}
