package trade.chatgpt.matrix.main.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.core.dialog.model.Item;
import framework.modules.common.services.SettingsStore;
import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.web.BaseWebView;

/**
 * The bridge between the H5 page and the app. The app calls the page's functions: the user's sign-in state, the
 * voice-note list, leaving the page's edit mode and the once-only icon guide. The page calls this object (the web
 * view's JavaScript interface): its requests go out as EventBus Items, which the main screen handles by code.
 */
public final class JsCallWindowTool {
    public Activity activity;
    public WebView webView;
    /**
     * The page's setHomeInEdit writes this on the web view's bridge thread and app threads read
     * it, hence volatile.
     */
    public volatile boolean homeInEdit;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setH5loginInfo(WebView view) {
        String userId = SettingsStore.getInstance().getUserId();
        JSONObject info = new JSONObject();
        try {
            // An empty user id means signed out.
            info.put("isLogin", !userId.isEmpty());
            info.put("userId", userId);
        } catch (JSONException e) {
        }
        // The JSON text is quoted again, so the page's function receives one string literal, not
        // an object, and parses it itself.
        callPage(view, "setH5loginInfo", JSONObject.quote(info.toString()));
    }

    public void setH5AudioRecordList(WebView view, String json) {
        // The list goes as a single JavaScript string literal.
        callPage(view, "setH5AudioRecordList", JSONObject.quote(json));
    }

    public void nativeFastBack(WebView view) {
        // Cleared before the call, so isHomeInEdit already reads false while the script may still
        // be queued.
        homeInEdit = false;
        callPage(view, "nativeFastBack", "");
    }

    public void nativeOnceIcon(WebView view) {
        callPage(view, "nativeOnceIcon", "");
    }

    public boolean isHomeInEdit() {
        return homeInEdit;
    }

    // The page left: its edit mode is over.
    public void release() {
        homeInEdit = false;
    }

    // Calls the page's function when the page has it.
    public static void callPage(WebView view, String function, String argument) {
        // The guard makes the call do nothing on a page without the function, instead of a script
        // error. The argument is pasted in raw, so it must be a valid expression or empty.
        String script = "window." + function + " && window." + function + "(" + argument + ")";
        // A BaseWebView holds the script until its page has loaded. A plain WebView runs it at
        // once, so this branch must be reached on the main thread.
        if (view instanceof BaseWebView) {
            ((BaseWebView) view).runScript(script);
        } else {
            view.evaluateJavascript(script, null);
        }
    }

    // The page's calls.

    @JavascriptInterface
    public void setHomeInEdit(boolean inEdit) {
        homeInEdit = inEdit;
    }

    @JavascriptInterface
    public void share(String uri) {
        // Each code is the main screen's action. Here the uri travels as the Item's label.
        post(2, null, uri);
    }

    @JavascriptInterface
    public void openDrawer() {
        post(3, null, null);
    }

    // 0: the drawer's closed colours, 1: the home colours, else the drawer's open colours.
    @JavascriptInterface
    public void setToolbarMode(int mode) {
        // The mode travels as the Item's quantity.
        post(6, mode, null);
    }

    @JavascriptInterface
    public void goBack() {
        post(7, null, null);
    }

    // The main screen reloads the page's state when it comes back to the front.
    @JavascriptInterface
    public void reloadOnResume() {
        post(8, null, null);
    }

    @JavascriptInterface
    public void openRecorder() {
        post(11, null, null);
    }

    // The page renames or deletes voice notes (several as a JSON array of ids); the main screen then sends it the list.
    @JavascriptInterface
    public void renameAudioRecord(String id, String title) {
        // The note is updated first, and only then is code 12 posted, so the list the main screen
        // sends back includes the change.
        new AudioNoteManager(webView.getContext()).updateTitleById(id, title);
        post(12, null, null);
    }

    @JavascriptInterface
    public void deleteAudioRecord(String id) {
        new AudioNoteManager(webView.getContext()).delNote(id);
        post(12, null, null);
    }

    @JavascriptInterface
    public void deleteAudioRecords(String ids) throws JSONException {
        // Malformed JSON throws here, before anything is deleted or posted.
        JSONArray array = new JSONArray(ids);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        // One call deletes the whole set, then a single refresh follows.
        new AudioNoteManager(webView.getContext()).delNoteIds(list);
        post(12, null, null);
    }

    // The menu screen: history, new chat, settings, About, sign-out.
    @JavascriptInterface
    public void openMenu() {
        post(13, null, null);
    }

    /**
     * The code picks the action, quantity and label carry its argument, and the last two fields
     * stay 0 and null.
     */
    public static void post(int code, Integer quantity, String label) {
        EventBus.getDefault().post(new Item(code, quantity, label, 0, null));
    }
}
