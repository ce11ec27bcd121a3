package calmeTo.Na2t25st.Na2t25st.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.main.core.ui.BaseDialog;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$InputDialog extends BaseDialog {
    public final View layout;
    public final Ref.ObjectRef<EditText> editRef;
    public final Ref.ObjectRef<View> itemViewRef;

    public ItemMenuAdapter$InputDialog(Context context, View view, Ref.ObjectRef<EditText> editRef, Ref.ObjectRef<View> itemViewRef) {
        super(context);
        this.layout = view;
        this.editRef = editRef;
        this.itemViewRef = itemViewRef;
    }

    @Override
    public View createContentView() {
        Ref.ObjectRef confirmRef = new Ref.ObjectRef<>();
        confirmRef.element = this.layout.findViewById(ResourceIdsB.btn_confirm);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.editRef.element.setFocusable(View.FOCUSABLE);
        }

        EditText editText = this.editRef.element;
        if (editText != null) {
            editText.addTextChangedListener(new ItemMenuAdapter$InputLengthWatcher(confirmRef));
        }

        this.layout.findViewById(ResourceIdsB.btn_confirm).setOnClickListener(clicked -> onConfirmClick(this.editRef, this, this.itemViewRef, clicked));

        this.layout.findViewById(ResourceIdsB.btn_cancel).setOnClickListener(clicked -> onCloseClick(this, clicked));
        
        return this.layout;
    }

    public static final void onCloseClick(ItemMenuAdapter$InputDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(Ref.ObjectRef editRef, ItemMenuAdapter$InputDialog dialog, Ref.ObjectRef itemViewRef, View view) {
        if (!TextUtils.isEmpty(((EditText) editRef.element).getText())
                && ((EditText) editRef.element).getText().toString().length() > 0) {
            Task.callInBackground(() -> submit(itemViewRef, editRef, dialog));
        } else {
            Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    public static final Unit submit(Ref.ObjectRef itemViewRef, Ref.ObjectRef editRef, ItemMenuAdapter$InputDialog dialog) {
        final class SubmitSuccess extends Lambda implements Function0 {
            public final void resetTracker() {
                EventTracker.Companion.getLocator().reset();
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                ((View) itemViewRef.element).postDelayed(this::resetTracker, 1000L);
            }

            public SubmitSuccess() {
                super(0);
            }
        }
        final class SubmitFailure extends Lambda implements Function1 {
            public final void onFailure(String message) {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }

            @Override
            public Object invoke(Object o) {
                onFailure((String) o);
                return Unit.INSTANCE;
            }

            public SubmitFailure() {
                super(1);
            }
        }
        PrivacyController.Companion.getLocator().showMessage(
            ((View) itemViewRef.element).getContext(),
            ((EditText) editRef.element).getText().toString(),
            new SubmitSuccess(),
            new SubmitFailure()
        );
        return Unit.INSTANCE;
    }
}
