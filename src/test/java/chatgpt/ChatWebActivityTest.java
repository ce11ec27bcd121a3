package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest.await;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import androidx.core.view.GravityCompat;
import app.client.core.dialog.databinding.MainDrawerBinding;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import base.privacy.agreement.manager.PrivacyManager;
import com.melrodex.yuji.R;
import framework.modules.common.services.SettingsStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import matrix.app.core.dialog.confirm.ConfirmDialog;
import matrix.app.core.web.BadgeCounter;
import matrix.app.core.widget.ShareMenuDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import trade.chatgpt.matrix.main.datebase.AudioNote;
import trade.chatgpt.matrix.main.datebase.AudioNoteManagerTest;
import trade.chatgpt.matrix.web.BaseWebView;

@RunWith(RobolectricTestRunner.class)
public class ChatWebActivityTest {
    private ActivityController<ChatWebActivity> controller;
    private ChatWebActivity activity;

    @Before
    public void setUp() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        PrivacyManager.start(RuntimeEnvironment.getApplication()); // the agreed work, as after the consent dialog
        controller = Robolectric.buildActivity(ChatWebActivity.class).setup();
        activity = controller.get();
    }

    private ShadowWebView page() {
        // The container's view is a real WebView, so its shadow can report loaded URLs and
        // evaluated scripts.
        return shadowOf((android.webkit.WebView) activity.webContainer.getWebView());
    }

    // The page's client hears a page start and finish loading, as a real page load tells it.
    private void loadPage() {
        BaseWebView view = activity.webContainer.getWebView();
        String url = BadgeCounter.Companion.getLabel() + "/"; // a page under the home address
        // Robolectric loads no pages, so the client is told of a start and then a finish, in that
        // order.
        page().getWebViewClient().onPageStarted(view, url, null);
        page().getWebViewClient().onPageFinished(view, url);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so dialogs and intents exist before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The main screen shows the home page in its container with the bridge as the page's JavaScript interface;
    // once the page has loaded it hands the page the sign-in state and the voice-note list.
    @Test
    public void opensTheHomePageWithItsBridge() {
        BaseWebView view = activity.webContainer.getWebView();
        // The container is placed inside the overlay layout.
        assertSame(activity.binding.overlayLayout, activity.webContainer.getParent());
        assertSame(activity.jsCallTool, page().getJavascriptInterface(""));
        assertSame(activity.jsCallTool, activity.webContainer.getJsCallWindowTool());
        assertNotNull(page().getLastLoadedUrl());

        loadPage();
        assertTrue(view.pageLoaded);
        assertTrue(page().getLastEvaluatedJavascript().contains("nativeOnceIcon"));
        // The note list comes from a database read off the main thread, so it arrives later than
        // the sign-in state.
        await(() -> String.valueOf(page().getLastEvaluatedJavascript()).contains("setH5AudioRecordList"));
    }

    // The drawer's items: the contact menu (device info copied), the close-account question, the feedback input, a link page, downloads.
    @Test
    public void drawerItemsOpenTheirDialogsAndPages() {
        click(R.id.shareItem);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareMenuDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        // Cancel closes the menu; a fresh one is opened for the copy path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.shareItem);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyInfoButton).performClick();
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The copied device info names the platform.
        assertTrue(clip.getItemAt(0).getText().toString().contains("Android"));

        click(R.id.footerLayout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        // The negative answer only closes the question; the account is left alone.
        confirm.findViewById(R.id.confirmNegative).performClick();
        assertFalse(confirm.isShowing());

        click(R.id.bottomLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputDialog);

        click(R.id.guideItem);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.hasExtra(""));

        click(R.id.downloadItem);
        // Downloads opens the system's downloads screen.
        assertEquals(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // The page's calls reach the screen: it opens the drawer, while it is in edit mode back leaves edit mode instead of
    // the screen, and it opens the menu screen.
    @Test
    public void thePageDrivesTheDrawerAndBack() {
        MainDrawerBinding binding = activity.binding;
        activity.jsCallTool.openDrawer();
        // 60 frames of 16 ms, about 960 ms, let the slide finish; nothing draws here, so
        // computeScroll is called by hand to advance it.
        for (int i = 0; i < 60; i++) { // the drawer slides in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            binding.drawer.computeScroll();
        }
        assertTrue(binding.drawer.isDrawerOpen(GravityCompat.START));

        // The page has to be loaded so that back can be passed on to it.
        loadPage();
        activity.jsCallTool.setHomeInEdit(true);
        activity.onBackPressed();
        assertTrue(page().getLastEvaluatedJavascript().contains("nativeFastBack"));
        assertFalse(activity.jsCallTool.isHomeInEdit());
        // In edit mode, back starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // Out of edit mode, back does start another screen.
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);

        activity.jsCallTool.openMenu();
        assertEquals(ChatListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The page renames and deletes voice notes through its bridge, on the real database, and gets the new list each time.
    @Test
    public void thePageRenamesAndDeletesNotes() throws Exception {
        loadPage();
        String first = save("Lecture one");
        String second = save("Call with Ana");
        activity.jsCallTool.renameAudioRecord(second, "Call with Ana, renamed");
        awaitPageTitles("Call with Ana, renamed", "Lecture one");
        activity.jsCallTool.deleteAudioRecord(first);
        awaitPageTitles("Call with Ana, renamed");
        String third = save("Memo");
        // Several notes are deleted at once from a JSON array of id strings.
        activity.jsCallTool.deleteAudioRecords("[\"" + second + "\",\"" + third + "\"]");
        awaitPageTitles();
        // The database is closed once the checks are done.
        AudioNoteManagerTest.closeDatabase();
    }

    private String save(String title) {
        AudioNote[] saved = new AudioNote[1];
        // Saved under the current user's id, so the note is in the list the page is given.
        AudioNote note = new AudioNote(SettingsStore.getInstance().getUserId(), title, "/a.wav", null, 1000, "", null, 1);
        // The callback gets the stored note with its new id; the array carries it out of the
        // lambda.
        activity.audioNoteManager.insertNoteReturnId(note, 0, stored -> saved[0] = stored);
        await(() -> saved[0] != null);
        return String.valueOf(saved[0].id);
    }

    private void awaitPageTitles(String... titles) throws Exception {
        Thread.sleep(200); // the change is written on its own thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // then the screen asks for the list
        await(() -> pageTitles().equals(Arrays.asList(titles)));
    }

    // The titles in the last list the page was given ("" when there are none).
    private List<String> pageTitles() {
        String script = String.valueOf(page().getLastEvaluatedJavascript());
        List<String> titles = new ArrayList<>();
        int start = script.indexOf("setH5AudioRecordList(");
        if (start < 0) return titles;
        try {
            // 21 is the length of "setH5AudioRecordList("; the last character, ")", is dropped.
            // The argument is a quoted string holding JSON, e.g. "[{\"title\":\"Memo\"}]", which
            // nextValue unquotes.
            String list = (String) new JSONTokener(script.substring(start + 21, script.length() - 1)).nextValue();
            // An empty string argument means the list is empty.
            JSONArray array = new JSONArray(list.isEmpty() ? "[]" : list);
            for (int i = 0; i < array.length(); i++) titles.add(array.getJSONObject(i).getString("title"));
        } catch (JSONException e) {
            // A malformed script fails the test instead of reading as no titles.
            throw new AssertionError(e);
        }
        return titles;
    }

    // Coming back to the main screen reloads the page's state: onRestart's Item 10 marks it, onResume does it.
    @Test
    public void comingBackMarksThePageForReload() {
        // Paused and stopped first, so restart follows a stop as the lifecycle requires.
        controller.pause().stop();
        controller.restart();
        assertTrue(activity.pendingReload);
        controller.resume();
        assertFalse(activity.pendingReload);
    }
}
