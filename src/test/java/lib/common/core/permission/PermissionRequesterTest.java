/*
 * Checks how PermissionRequester chooses between showing its dialog, reporting a result and
 * cancelling, using a plain Activity as the host. Each request call records which callback fired
 * into events and returns the dialog only when a new one is showing.
 */
package lib.common.core.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // StartTest shows that a plain Activity finishes at once while this flag is disabled, so
        // the flag is enabled before the activity is built.
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog request(String... permissions) {
        // The latest dialog is captured before the request so a dialog left from an earlier call
        // isn't mistaken for a new one; a null return means no new dialog showed.
        Dialog before = ShadowDialog.getLatestDialog();
        // The result callback records its second argument, which is true only when every
        // permission is granted.
        PermissionRequester.INSTANCE.request(activity, permissions, (granted, all) -> {
            events.add("result " + all);
            return Unit.INSTANCE;
        }, () -> {
            events.add("cancel");
            return Unit.INSTANCE;
        });
        Dialog after = ShadowDialog.getLatestDialog();
        return after != before && after != null && after.isShowing() ? after : null;
    }

    @Test
    public void asksOnceADayForEachPermission() {
        // Dismissing the dialog fires neither callback, so the single "cancel" comes from the
        // second request for CAMERA, which is refused because it was already asked today.
        Dialog dialog = request(Manifest.permission.CAMERA);
        assertTrue(dialog instanceof PermissionRequestDialog);
        dialog.dismiss();
        assertEquals(null, request(Manifest.permission.CAMERA));
        assertEquals(List.of("cancel"), events);
    }

    @Test
    public void aThrottledPermissionCancelsWithoutMarkingTheOthersAsked() {
        // Once READ_CONTACTS has been asked, a combined request is cancelled as a whole; the final
        // request still shows the dialog, so CAMERA was not marked as asked by the cancelled call.
        request(Manifest.permission.READ_CONTACTS).dismiss();
        assertEquals(null, request(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS));
        assertEquals(List.of("cancel"), events);
        assertTrue(request(Manifest.permission.CAMERA) instanceof PermissionRequestDialog);
    }

    @Test
    public void grantedPermissionsNeedNoDialog() {
        // With CAMERA already granted, the result callback runs at once with true and no dialog
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(null, request(Manifest.permission.CAMERA));
        assertEquals(List.of("result true"), events);
    }
}
