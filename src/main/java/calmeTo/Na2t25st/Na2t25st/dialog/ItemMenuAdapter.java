package calmeTo.Na2t25st.Na2t25st.dialog;

import chatgpt.SmsLoginActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chatgpt.AboutActivity;
import chatgpt.ChatListActivity;
import chatgpt.WebViewActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.download.manager.DownloadManager;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import app.main.core.ui.ContentDialog;
import assistant.app.core.dialog.confirm.ConfirmDialog;
import sdk.app.core.api.AppInfo;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import app.main.core.data.ConfigEntry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;
import bolts.Task;
import app.main.core.ui.BaseDialog;
import android.text.Editable;
import android.text.TextWatcher;
import org.greenrobot.eventbus.EventBus;
import app.client.core.dialog.model.Item;

public final class ItemMenuAdapter
        extends com.chad.library.adapter.base.BaseQuickAdapter<ConfigEntry, BaseViewHolder> {
    public View.OnClickListener clickListener;

    public ItemMenuAdapter(List<ConfigEntry> list, View.OnClickListener onClickListener) {
        super(ResourceIdsE.item_menu, list);
        this.clickListener = onClickListener;
    }

    // Default-arguments constructor: bit 0 of the mask drops the list, bit 1 the listener.
    public ItemMenuAdapter(List list, View.OnClickListener onClickListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : onClickListener);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ConfigEntry configEntry) {
        Ref.ObjectRef itemViewRef = new Ref.ObjectRef<>();
        itemViewRef.element = baseViewHolder.itemView;
        ((ImageView) baseViewHolder.getView(ResourceIdsB.iv_icon)).setImageResource(configEntry.getLevel());
        ((TextView) baseViewHolder.getView(ResourceIdsB.tv_title)).setText(configEntry.getTitle());
        baseViewHolder.itemView.setOnClickListener(clicked -> handleMenuClick(configEntry, itemViewRef, this, clicked));
    }

    public final void requestPermission(Context context) {
        PrivacyController.Companion.getLocator().showConfirm(context, ResetAction.INSTANCE,
                NoOpAction.INSTANCE);
    }

    // Dispatches a tap on a menu row by the entry's code.
    public static final void handleMenuClick(ConfigEntry configEntry, Ref.ObjectRef itemViewRef, ItemMenuAdapter adapter, View rowView) {
        switch (configEntry.getCode()) {
            case 1:
                EventTracker.DefaultImpls.track$default(EventTracker.Companion.getLocator(),
                        ((View) itemViewRef.element).getContext(), null, null, null, null, null, null, 126, null);
                return;
            case 2:
                EventTracker.Companion.getLocator().stop(((View) itemViewRef.element).getContext());
                return;
            case 4: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    View dialogView = LayoutInflater.from(context).inflate(ResourceIdsE.dialog_contact, null);
                    dialogView.findViewById(ResourceIdsB.btn_open_link).setOnClickListener(clicked -> onOpenLinkClick(dialogView, clicked));
                    dialogView.findViewById(ResourceIdsB.btn_copy_link).setOnClickListener(clicked -> onCopyLinkClick(dialogView, clicked));
                    dialogView.findViewById(ResourceIdsB.btn_send_id).setOnClickListener(clicked -> onSendIdClick(dialogView, clicked));
                    dialogView.findViewById(ResourceIdsB.btn_copy_id).setOnClickListener(clicked -> onCopyIdClick(dialogView, clicked));
                    dialogView.findViewById(ResourceIdsB.btn_cancel).setOnClickListener(clicked -> onCancelClick(dialogView, clicked));
                    ContentDialog contentDialog = new ContentDialog(context, dialogView);
                    dialogView.setTag(contentDialog);
                    contentDialog.show();
                    return;
                }
                return;
            }
            case 5: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    final class ConfirmAction extends Lambda implements kotlin.jvm.functions.Function1 {
                        public final void onConfirm(Dialog dialog) {
                            PrivacyController controller = PrivacyController.Companion.getLocator();
                            controller.requestPhonePermission(context, new ClearCacheAction(adapter, context),
                                    ShowToastAction.INSTANCE);
                            dialog.dismiss();
                        }

                        @Override
                        public Object invoke(Object o) {
                            onConfirm((Dialog) o);
                            return Unit.INSTANCE;
                        }

                        public ConfirmAction() {
                            super(1);
                        }
                    }
                    new ConfirmDialog(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            context.getString(ResourceStrings.confirm_message), context.getString(ResourceStrings.confirm_positive),
                            context.getString(ResourceStrings.confirm_negative), null, new ConfirmAction(),
                            DismissAction.INSTANCE, 32, null).show();
                    return;
                }
                return;
            }
            case 6: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    WebViewActivity.Companion.launch$default(WebViewActivity.Companion, context, AppInfo.locator.getInstance().getAndroidId(context), null, 4, null);
                    return;
                }
                return;
            }
            case 7: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    WebViewActivity.Companion.launch$default(WebViewActivity.Companion, context, AppInfo.locator.getInstance().getAppName(context), null, 4, null);
                    return;
                }
                return;
            }
            case 8: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    AboutActivity.Companion.start(context);
                    return;
                }
                return;
            }
            case 10: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, ChatListActivity.class));
                    return;
                }
                return;
            }
            case 11: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    if (PrivacyController.Companion.getLocator().hasConsent()) {
                        final class ClearSessionAction extends Lambda implements kotlin.jvm.functions.Function0 {
                            @Override
                            public Object invoke() {
                                execute();
                                return Unit.INSTANCE;
                            }

                            public final void execute() {
                                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                EventTracker.Companion.getLocator().clear();
                                ItemMenuAdapter.invokeRequestPermission(adapter, context);
                                View.OnClickListener clickListener = ItemMenuAdapter.getClickListener(adapter);
                                if (clickListener != null) {
                                    clickListener.onClick(null);
                                }
                            }

                            public ClearSessionAction() {
                                super(0);
                            }
                        }
                        PrivacyController.Companion.getLocator().checkPermission(context, new ClearSessionAction(),
                                EmptyAction.INSTANCE);
                        return;
                    }
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            case 12: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    DownloadManager.open((Activity) context);
                    return;
                }
                return;
            }
            case 14: {
                Context context = ((View) itemViewRef.element).getContext();
                if (context != null) {
                    View inputView = LayoutInflater.from(adapter.getContext()).inflate(ResourceIdsE.dialog_input, null);
                    Ref.ObjectRef editRef = new Ref.ObjectRef<>();
                    editRef.element = inputView.findViewById(ResourceIdsB.et_input);
                    InputDialog inputDialog = new InputDialog(context, inputView, editRef, itemViewRef);
                    inputDialog.show();
                    inputDialog.setOnDismissListener(dialogInterface -> onInputDismiss(itemViewRef, dialogInterface));
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    public static final void onOpenLinkClick(View dialogView, View clicked) {
        Object tag = dialogView.getTag();
        Intrinsics.checkNotNull(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clicked.getResources().getString(ResourceStrings.contact_link));
        String contactUri = builder.toString();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(contactUri));
        clicked.getContext().startActivity(intent);
    }

    public static final void onCopyLinkClick(View dialogView, View clicked) {
        Object tag = dialogView.getTag();
        Intrinsics.checkNotNull(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        Object systemService = Utils.getApp().getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CLIPBOARD_SERVICE));
        Intrinsics.checkNotNull(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), clicked.getResources().getString(ResourceStrings.contact_link)));
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toastUtils.setGravity(Gravity.CENTER, -1, -1);
        toastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void onSendIdClick(View dialogView, View clicked) {
        Object tag = dialogView.getTag();
        Intrinsics.checkNotNull(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo.locator.getInstance().getSerial(clicked.getContext()), null));
            clicked.getContext().startActivity(Intent.createChooser(intent, clicked.getContext().getString(ResourceStrings.chooser_title)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void onCopyIdClick(View dialogView, View clicked) {
        Object tag = dialogView.getTag();
        Intrinsics.checkNotNull(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        Object systemService = Utils.getApp().getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CLIPBOARD_SERVICE));
        Intrinsics.checkNotNull(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), AppInfo.locator.getInstance().getSerial(clicked.getContext())));
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toastUtils.setGravity(Gravity.CENTER, -1, -1);
        toastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void onCancelClick(View dialogView, View clicked) {
        Object tag = dialogView.getTag();
        Intrinsics.checkNotNull(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
    }

    public static final void onInputDismissDelayed(Ref.ObjectRef itemViewRef) {
        KeyboardUtils.hideSoftInput((View) itemViewRef.element);
    }

    public static final void onInputDismiss(Ref.ObjectRef itemViewRef, DialogInterface dialogInterface) {
        ((View) itemViewRef.element).postDelayed(() -> onInputDismissDelayed(itemViewRef), 300L);
    }

    public static final void invokeRequestPermission(ItemMenuAdapter adapter, Context context) {
        adapter.requestPermission(context);
    }

    public static final View.OnClickListener getClickListener(ItemMenuAdapter adapter) {
        return adapter.clickListener;
    }

    public static final class ClearCacheAction extends Lambda implements Function0 {
        public final ItemMenuAdapter adapter;
        public final Context context;

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));

            ItemMenuAdapter.invokeRequestPermission(this.adapter, this.context);

            View.OnClickListener listener = ItemMenuAdapter.getClickListener(this.adapter);
            if (listener != null) {
                listener.onClick(null);
            }
        }

        public ClearCacheAction(ItemMenuAdapter itemMenuAdapter, Context context) {
            super(0);
            this.adapter = itemMenuAdapter;
            this.context = context;
        }
    }

    public static final class DismissAction extends Lambda implements Function1 {
        public static final DismissAction INSTANCE = new DismissAction();

        public final void dismissDialog(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public Object invoke(Object o) {
            dismissDialog((Dialog) o);
            return Unit.INSTANCE;
        }

        public DismissAction() {
            super(1);
        }
    }

    public static final class EmptyAction extends Lambda implements Function0 {
        public static final EmptyAction INSTANCE = new EmptyAction();

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
        }

        public EmptyAction() {
            super(0);
        }
    }

    public static final class InputDialog extends BaseDialog {
        public final View layout;
        public final Ref.ObjectRef<EditText> editRef;
        public final Ref.ObjectRef<View> itemViewRef;

        public InputDialog(Context context, View view, Ref.ObjectRef<EditText> editRef, Ref.ObjectRef<View> itemViewRef) {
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
                editText.addTextChangedListener(new InputLengthWatcher(confirmRef));
            }

            this.layout.findViewById(ResourceIdsB.btn_confirm).setOnClickListener(clicked -> onConfirmClick(this.editRef, this, this.itemViewRef, clicked));

            this.layout.findViewById(ResourceIdsB.btn_cancel).setOnClickListener(clicked -> onCloseClick(this, clicked));

            return this.layout;
        }

        public static final void onCloseClick(InputDialog dialog, View view) {
            dialog.dismiss();
        }

        public static final void onConfirmClick(Ref.ObjectRef editRef, InputDialog dialog, Ref.ObjectRef itemViewRef, View view) {
            if (!TextUtils.isEmpty(((EditText) editRef.element).getText())
                    && ((EditText) editRef.element).getText().toString().length() > 0) {
                Task.callInBackground(() -> submit(itemViewRef, editRef, dialog));
            } else {
                Toast.makeText(dialog.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }

        public static final Unit submit(Ref.ObjectRef itemViewRef, Ref.ObjectRef editRef, InputDialog dialog) {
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

    // Enables the confirm button once more than two characters are entered.
    public static final class InputLengthWatcher implements TextWatcher {
        public final Ref.ObjectRef<View> confirmRef;

        public InputLengthWatcher(Ref.ObjectRef<View> confirmRef) {
            this.confirmRef = confirmRef;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            Integer length = charSequence != null ? Integer.valueOf(charSequence.length()) : null;

            Intrinsics.checkNotNull(length);

            if (length.intValue() > 2) {
                View view = this.confirmRef.element;
                if (view != null) {
                    view.setSelected(true);
                }
                View view2 = this.confirmRef.element;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
            } else {
                View view3 = this.confirmRef.element;
                if (view3 != null) {
                    view3.setSelected(false);
                }
                View view4 = this.confirmRef.element;
                if (view4 != null) {
                    view4.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
    }

    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
        }
    }

    public static final class ResetAction extends Lambda implements Function0 {
        public static final ResetAction INSTANCE = new ResetAction();

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            EventTracker.Companion.getLocator().reset();
            EventBus.getDefault().post(new Item(1, null, null, 6, null));
            EventBus.getDefault().post(new Item(4, null, null, 6, null));
        }

        public ResetAction() {
            super(0);
        }
    }

    public static final class ShowToastAction extends Lambda implements Function0 {
        public static final ShowToastAction INSTANCE = new ShowToastAction();

        @Override
        public Object invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public ShowToastAction() {
            super(0);
        }
    }
}
