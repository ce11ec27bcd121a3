package calmeTo.Na2t25st.Na2t25st.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chatgpt.AboutActivity;
import chatgpt.ChatListActivity;
import chatgpt.WebViewActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.download.manager.sga3_2;
import ctt.itooit23V.Na2t25st.N2t2tttee.ei_2;
import ctt.itooit23V.Na2t25st.N2t2tttee.i2Vg33sts_2;

import iV.i1pg5te5c_2;
import iV.stos.tgoV5ooie.ctt_2;
import iV.stos.tgoV5ooie.ee3Ncip_2;
import iV.stos.tgoV5ooie.o21ois3_2;
import iV.stos.tgoV5ooie.tttp5_2;

import java.util.List;

import assistant.app.core.base.ContentDialog;
import assistant.app.core.dialog.confirm.ConfirmDialog;
import assistant.app.core.manager.DeviceInfo;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import app.main.core.data.ConfigEntry;
import sdk.app.core.host.StringDecoder;

public final class ItemMenuAdapter
        extends ctt.tttp5.Na2t25st.Na2t25st.Na2t25st.Na2t25st<ConfigEntry, BaseViewHolder> {
    public View.OnClickListener clickListener;

    public ItemMenuAdapter(List<ConfigEntry> list, View.OnClickListener onClickListener) {
        super(ResourceIdsE.item_menu, null, 2, null);
        this.clickListener = onClickListener;
    }

    // Default-arguments constructor: bit 0 of the mask drops the list, bit 1 the listener.
    public ItemMenuAdapter(List list, View.OnClickListener onClickListener, int i, tttp5_2 defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : onClickListener);
    }

    @Override
    public void stos(BaseViewHolder baseViewHolder, ConfigEntry configEntry) {
        ee3Ncip_2 objectRef = new ee3Ncip_2<>();
        objectRef.tio = baseViewHolder.itemView;
        ((ImageView) baseViewHolder.getView(ResourceIdsB.iv_icon)).setImageResource(configEntry.getLevel());
        ((TextView) baseViewHolder.getView(ResourceIdsB.tv_title)).setText(configEntry.getTitle());
        baseViewHolder.itemView.setOnClickListener(clicked -> handleMenuClick(configEntry, objectRef, this, clicked));
    }

    public final void requestPermission(Context context) {
        PrivacyController.Companion.getLocator().showConfirm(context, ItemMenuAdapter$ResetAction.INSTANCE,
                ItemMenuAdapter$NoOpAction.INSTANCE);
    }

    // Dispatches a tap on a menu row by the entry's code.
    public static final void handleMenuClick(ConfigEntry configEntry, ee3Ncip_2 objectRef, ItemMenuAdapter adapter, View it) {
        switch (configEntry.getCode()) {
            case 1:
                EventTracker.DefaultImpls.track$default(EventTracker.Companion.getLocator(),
                        ((View) objectRef.tio).getContext(), null, null, null, null, null, null, 126, null);
                return;
            case 2:
                EventTracker.Companion.getLocator().stop(((View) objectRef.tio).getContext());
                return;
            case 4: {
                Context context = ((View) objectRef.tio).getContext();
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
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    final class ConfirmAction extends ctt_2 implements iV.stos.N2t2tttee.o21ois3_2 {
                        public final void onConfirm(Dialog dialog) {
                            PrivacyController controller = PrivacyController.Companion.getLocator();
                            controller.requestPhonePermission(context, new ItemMenuAdapter$ClearCacheAction(adapter, context),
                                    ItemMenuAdapter$ShowToastAction.INSTANCE);
                            dialog.dismiss();
                        }

                        @Override
                        public Object invoke(Object o) {
                            onConfirm((Dialog) o);
                            return i1pg5te5c_2.Na2t25st;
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
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    WebViewActivity.Companion.launch$default(WebViewActivity.Companion, context, DeviceInfo.Companion.getLocator().getAndroidId(context), null, 4, null);
                    return;
                }
                return;
            }
            case 7: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    WebViewActivity.Companion.launch$default(WebViewActivity.Companion, context, DeviceInfo.Companion.getLocator().getAppName(context), null, 4, null);
                    return;
                }
                return;
            }
            case 8: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    AboutActivity.Companion.start(context);
                    return;
                }
                return;
            }
            case 10: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, ChatListActivity.class));
                    return;
                }
                return;
            }
            case 11: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    if (PrivacyController.Companion.getLocator().hasConsent()) {
                        final class ClearSessionAction extends ctt_2 implements iV.stos.N2t2tttee.Na2t25st {
                            @Override
                            public Object invoke() {
                                execute();
                                return i1pg5te5c_2.Na2t25st;
                            }

                            public final void execute() {
                                ToastUtils.gtNeg(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
                    ToastUtils.gtNeg(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            case 12: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    sga3_2.tio(context);
                    return;
                }
                return;
            }
            case 14: {
                Context context = ((View) objectRef.tio).getContext();
                if (context != null) {
                    View inflate = LayoutInflater.from(adapter.a5c2t()).inflate(ResourceIdsE.dialog_input, null);
                    ee3Ncip_2 editRef = new ee3Ncip_2<>();
                    editRef.tio = inflate.findViewById(ResourceIdsB.et_input);
                    ItemMenuAdapter$InputDialog inputDialog = new ItemMenuAdapter$InputDialog(context, inflate, editRef, objectRef);
                    inputDialog.show();
                    inputDialog.setOnDismissListener(dialogInterface -> onInputDismiss(objectRef, dialogInterface));
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    public static final void onOpenLinkClick(View dialogView, View it) {
        Object tag = dialogView.getTag();
        o21ois3_2.tgoV5ooie(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(it.getResources().getString(ResourceStrings.contact_link));
        String decoded_ = builder.toString();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decoded_));
        it.getContext().startActivity(intent);
    }

    public static final void onCopyLinkClick(View dialogView, View it) {
        Object tag = dialogView.getTag();
        o21ois3_2.tgoV5ooie(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        Object systemService = ei_2.Na2t25st().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        o21ois3_2.tgoV5ooie(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(ei_2.Na2t25st().getPackageName(), it.getResources().getString(ResourceStrings.contact_link)));
        ToastUtils toastUtils = ToastUtils.a1o();
        toastUtils.iaei2Vs(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toastUtils.V3V(17, -1, -1);
        toastUtils.ei(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void onSendIdClick(View dialogView, View it) {
        Object tag = dialogView.getTag();
        o21ois3_2.tgoV5ooie(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.Companion.getLocator().getSerial(it.getContext()), null));
            it.getContext().startActivity(Intent.createChooser(intent, it.getContext().getString(ResourceStrings.chooser_title)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void onCopyIdClick(View dialogView, View it) {
        Object tag = dialogView.getTag();
        o21ois3_2.tgoV5ooie(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
        Object systemService = ei_2.Na2t25st().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        o21ois3_2.tgoV5ooie(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(ei_2.Na2t25st().getPackageName(), DeviceInfo.Companion.getLocator().getSerial(it.getContext())));
        ToastUtils toastUtils = ToastUtils.a1o();
        toastUtils.iaei2Vs(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toastUtils.V3V(17, -1, -1);
        toastUtils.ei(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void onCancelClick(View dialogView, View it) {
        Object tag = dialogView.getTag();
        o21ois3_2.tgoV5ooie(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.Na2t25st) tag).dismiss();
    }

    public static final void onInputDismissDelayed(ee3Ncip_2 objectRef) {
        i2Vg33sts_2.tgoV5ooie((View) objectRef.tio);
    }

    public static final void onInputDismiss(ee3Ncip_2 objectRef, DialogInterface dialogInterface) {
        ((View) objectRef.tio).postDelayed(() -> onInputDismissDelayed(objectRef), 300L);
    }

    public static final void invokeRequestPermission(ItemMenuAdapter adapter, Context context) {
        adapter.requestPermission(context);
    }

    public static final View.OnClickListener getClickListener(ItemMenuAdapter adapter) {
        return adapter.clickListener;
    }
}
