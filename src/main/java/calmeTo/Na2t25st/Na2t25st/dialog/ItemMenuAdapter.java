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
        PrivacyController.Companion.getLocator().showConfirm(context, ItemMenuAdapter$ResetAction.INSTANCE,
                ItemMenuAdapter$NoOpAction.INSTANCE);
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
                            controller.requestPhonePermission(context, new ItemMenuAdapter$ClearCacheAction(adapter, context),
                                    ItemMenuAdapter$ShowToastAction.INSTANCE);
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
                            ItemMenuAdapter$DismissAction.INSTANCE, 32, null).show();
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
                                ItemMenuAdapter$EmptyAction.INSTANCE);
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
                    ItemMenuAdapter$InputDialog inputDialog = new ItemMenuAdapter$InputDialog(context, inputView, editRef, itemViewRef);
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
}
