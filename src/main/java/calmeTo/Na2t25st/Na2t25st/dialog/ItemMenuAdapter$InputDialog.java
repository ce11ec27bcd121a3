package calmeTo.Na2t25st.Na2t25st.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import i2Vg33sts.sga3_2;

import iV.i1pg5te5c_2;
import iV.stos.N2t2tttee.Na2t25st;
import iV.stos.N2t2tttee.o21ois3_2;
import iV.stos.tgoV5ooie.ctt_2;
import iV.stos.tgoV5ooie.ee3Ncip_2;

import app.main.core.ui.BaseDialog;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter$InputDialog extends BaseDialog {
    public final View layout;
    public final ee3Ncip_2<EditText> editRef;
    public final ee3Ncip_2<View> itemViewRef;

    public ItemMenuAdapter$InputDialog(Context context, View view, ee3Ncip_2<EditText> objectRef, ee3Ncip_2<View> objectRef2) {
        super(context);
        this.layout = view;
        this.editRef = objectRef;
        this.itemViewRef = objectRef2;
    }

    @Override
    public View inflateContent() {
        ee3Ncip_2 objectRef = new ee3Ncip_2<>();
        objectRef.tio = this.layout.findViewById(ResourceIdsB.btn_confirm);
        
        if (Build.VERSION.SDK_INT >= 26) {
            this.editRef.tio.setFocusable(1);
        }

        EditText editText = this.editRef.tio;
        if (editText != null) {
            editText.addTextChangedListener(new ItemMenuAdapter$InputLengthWatcher(objectRef));
        }

        this.layout.findViewById(ResourceIdsB.btn_confirm).setOnClickListener(clicked -> onConfirmClick(this.editRef, this, this.itemViewRef, clicked));

        this.layout.findViewById(ResourceIdsB.btn_cancel).setOnClickListener(clicked -> onCloseClick(this, clicked));
        
        return this.layout;
    }

    public static final void onCloseClick(ItemMenuAdapter$InputDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(ee3Ncip_2 editRef, ItemMenuAdapter$InputDialog dialog, ee3Ncip_2 itemViewRef, View view) {
        if (!TextUtils.isEmpty(((EditText) editRef.tio).getText())
                && ((EditText) editRef.tio).getText().toString().length() > 0) {
            sga3_2.itooit23V(() -> submit(itemViewRef, editRef, dialog));
        } else {
            Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }

    public static final i1pg5te5c_2 submit(ee3Ncip_2 itemViewRef, ee3Ncip_2 editRef, ItemMenuAdapter$InputDialog dialog) {
        final class SubmitSuccess extends ctt_2 implements Na2t25st {
            public final void resetTracker() {
                EventTracker.Companion.getLocator().reset();
            }

            @Override
            public Object invoke() {
                execute();
                return i1pg5te5c_2.Na2t25st;
            }

            public final void execute() {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                dialog.dismiss();
                ((View) itemViewRef.tio).postDelayed(this::resetTracker, 1000L);
            }

            public SubmitSuccess() {
                super(0);
            }
        }
        final class SubmitFailure extends ctt_2 implements o21ois3_2 {
            public final void onFailure(String message) {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            }

            @Override
            public Object invoke(Object o) {
                onFailure((String) o);
                return i1pg5te5c_2.Na2t25st;
            }

            public SubmitFailure() {
                super(1);
            }
        }
        PrivacyController.Companion.getLocator().showMessage(
            ((View) itemViewRef.tio).getContext(),
            ((EditText) editRef.tio).getText().toString(),
            new SubmitSuccess(),
            new SubmitFailure()
        );
        return i1pg5te5c_2.Na2t25st;
    }
}
