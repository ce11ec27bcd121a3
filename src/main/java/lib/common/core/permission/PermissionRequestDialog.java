/*
 * Shows a dialog that reveals a section for each recognized permission in the list and, once the
 * user taps allow, hands the whole list to XXPermissions for the system request. onCreate inflates
 * the layout, picks the sections to show, then wires both buttons. On the allow path, the result
 * goes to onResult when the library reports a grant and to onCancel when it reports a denial. The
 * cancel button calls onCancel directly, and each path dismisses the dialog after its callback
 * runs.
 */
package lib.common.core.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import ctt.ee3Ncip.Na2t25st.iaei2Vs.g2iaao21.tio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import calmeTo.Na2t25st.Na2t25st.dialog.ResourceIdsB;
import calmeTo.Na2t25st.Na2t25st.dialog.ResourceIdsE;
import sdk.app.core.host.StringDecoder;

/**
 * Dialog that explains the requested permissions and asks for them
 * when the user agrees.
 */
public final class PermissionRequestDialog extends tio {

    public final Activity activity;
    public final List<String> permissions;
    /**
     * Kept as the exact type so the grant callback can forward the library's list and flag
     * straight through.
     */
    public final Function2<List<String>, Boolean, Unit> onResult;
    public final Function0<Unit> onCancel;

    public PermissionRequestDialog(
            Activity activity,
            List<String> permissions,
            Function2<? super List<String>, ? super Boolean, Unit> onResult,
            Function0<Unit> onCancel) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        // The double cast has no run-time effect under erasure; it only lets the wildcard-typed
        // argument be stored as the exact type.
        this.onResult = (Function2<List<String>, Boolean, Unit>) (Function2) onResult;
        this.onCancel = onCancel;
    }

    public final Function2<List<String>, Boolean, Unit> getOnResult() {
        return onResult;
    }

    public final Function0<Unit> getOnCancel() {
        return onCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view below is looked up after this layout is set, and an id the layout lacks
        // yields null, which is why each use is null-checked.
        setContentView(ResourceIdsE.dialog_permission_request);

        LinearLayout layoutNotification = findViewById(ResourceIdsB.ll_notification);
        LinearLayout layoutOverlay = findViewById(ResourceIdsB.ll_overlay);
        LinearLayout layoutUsageAccess = findViewById(ResourceIdsB.ll_usage_access);
        TextView allowButton = findViewById(ResourceIdsB.tv_allow);
        TextView cancelButton = findViewById(ResourceIdsB.tv_cancel);

        // Show relevant permission sections based on requested permissions
        if (permissions.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (layoutNotification != null) {
                layoutNotification.setVisibility(View.VISIBLE);
            }
        }
        // Two more permission strings share the notification section, so a list holding any one of
        // the three shows it once.
        if (permissions.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                permissions.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (layoutNotification != null) {
                layoutNotification.setVisibility(View.VISIBLE);
            }
        }
        if (permissions.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (layoutOverlay != null) {
                layoutOverlay.setVisibility(View.VISIBLE);
            }
        }
        if (permissions.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (layoutUsageAccess != null) {
                layoutUsageAccess.setVisibility(View.VISIBLE);
            }
        }

        if (allowButton != null) {
            // The system request starts only on this tap, not when the dialog opens.
            allowButton.setOnClickListener(v -> {
                // Ask the system for the requested permissions
                XXPermissions helper = XXPermissions.with(activity);
                helper.permission(permissions);
                helper.request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean isPermissionForever) {
                        // A denial reaches the same onCancel as the cancel button, so the caller
                        // gets the same call in both cases.
                        getOnCancel().invoke();
                        dismiss();
                    }

                    @Override
                    public void onGranted(List<String> deniedPermissions, boolean isSuccess) {
                        // The library's list and flag are forwarded exactly as received.
                        getOnResult().invoke(deniedPermissions, isSuccess);
                        dismiss();
                    }
                });
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                // Cancelling never calls the permission library, so no system prompt appears.
                onCancel.invoke();
                dismiss();
            });
        }
    }
}
