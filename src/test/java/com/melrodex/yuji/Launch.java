package com.melrodex.yuji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.sdk.core.webview.BrowserView;
import base.privacy.agreement.manager.PrivacyManager;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see the README): runs the app from its manifest under Robolectric, opens the launcher activity
 * (or -Dactivity=, with string extras -Dextras=k=v,...), clicks the views named by -Dclick= (id names, in order), then
 * prints the view tree, a showing dialog's views, the next started activity, any toast and the clipboard, and writes target/screen.png.
 * A screen named with -Dactivity= opens as for a user who has given the privacy agreement (its agreed work run); the
 * launcher asks for it. -Dcall=name,arg,... makes the page's call on the screen's bridge. -Dwait=N lets N more seconds pass (for the app's background work) before the tree is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The empty default means the launcher activity from the manifest.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Each pair is split at its first '=' only, so values may contain '=' but not ','. For
        // example, url=a=b gives key url and value a=b. Pairs without '=', including the empty
        // default, are skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // Done before the screen is built, so the screen starts in the agreed state.
        if (!name.isEmpty()) {
            FlagStore.Holder.INSTANCE.getInstance().enable(app);
            PrivacyManager.start((android.app.Application) app);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) continue;
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            // A showing dialog is searched first because its views cover the screen's. An id found
            // in neither is reported and skipped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(res) : null;
            if (view == null) view = activity.findViewById(res);
            System.out.println("click " + id + (view == null ? ": no such view" : ""));
            if (view != null) view.performClick();
            idle();
        }
        // Splitting the empty default gives [""], hence the check of call[0].
        String[] call = System.getProperty("call", "").split(",");
        if (!call[0].isEmpty()) { // -Dcall=name,arg,...: the page calls the screen's bridge, with string arguments
            // Throws NullPointerException if the screen holds no BrowserView.
            Object bridge = find(activity.getWindow().getDecorView()).getJsCallWindowTool();
            // The method is found by name and argument count, all Strings: -Dcall=open,a,b finds
            // open(String,String).
            Class<?>[] types = new Class<?>[call.length - 1];
            java.util.Arrays.fill(types, String.class);
            System.out.println("call " + String.join(",", call));
            bridge.getClass().getMethod(call[0], types).invoke(bridge, (Object[]) java.util.Arrays.copyOfRange(call, 1, call.length));
            idle();
        }
        // Integer.getInteger gives 0 when the property is unset or not a number.
        for (int i = 0; i < Integer.getInteger("wait", 0); i++) { // -Dwait=N: N more seconds pass
            Thread.sleep(1000);
            idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("activity " + activity.getClass().getName());
        dump(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = null;
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("dialog " + dialog.getClass().getName());
            shown = dialog.getWindow().getDecorView();
            dump(shown, "  ");
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next activity " + (next == null ? "none" : next.getComponent() + " " + next.getExtras()));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        System.out.println("clipboard " + (clip == null ? "empty" : clip.getItemAt(0).getText()));
        // The view is measured and laid out again at a fixed 720x1280, so the image size doesn't
        // depend on the configured window.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(canvas);
        if (shown != null) { // the dialog, centred over the dimmed screen
            // 0x99000000 is black at alpha 0x99, about 60%.
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog take its own size up to the screen's. A 600 px wide dialog
            // is shifted right by (720-600)/2 = 60 px.
            shown.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
            canvas.translate((720 - shown.getWidth()) / 2f, (1280 - shown.getHeight()) / 2f);
            shown.draw(canvas);
        }
        // The path is relative to the working directory; the write fails if target/ doesn't exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // A second passes, as between a user's taps (click handlers may ignore a quick second tap).
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Depth-first search that returns the first BrowserView in child order, or null if there is
     * none.
     */
    static BrowserView find(View v) {
        if (v instanceof BrowserView) return (BrowserView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            BrowserView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // Ids with no resource entry print in hex instead.
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
