/*
 * Hosts a web page in a BrowserView taken from WebViewPool. initViews sets a dark status bar and
 * calls initWebView. That reads the URL from the intent, falling back to the BadgeCounter label,
 * and creates a main-thread handler and an AudioNoteManager. It then obtains the view, moves it
 * into overlayLayout and hands this activity to its JS bridge. Through that bridge the page gets
 * login info and the current user's audio notes as JSON, and login info once more after one
 * second. EventBus registration lasts from onStart to onStop, and onDestroy dismisses a showing
 * dialog and calls closeConfigAsync on ApiClient.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import framework.ui.base.activity.BaseBindingActivity;

import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;

import appcore.shared.main.dialog.StatusColors;
import matrix.app.core.dialog.api.ApiClient;
import app.client.core.dialog.databinding.MainDrawerBinding;
import app.client.core.dialog.model.Item;
import app.sdk.core.webview.BrowserView;
import matrix.app.core.web.BadgeCounter;
import app.sdk.core.webview.WebViewPool;
import sdk.app.core.host.StringDecoder;
import app.main.core.ui.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.main.util.JsCallWindowTool;
import trade.chatgpt.matrix.web.BaseWebView;

public final class WebViewActivity extends BaseBindingActivity<MainDrawerBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Launcher and Companion name the same instance; AboutActivity calls through Launcher.
     */
    public static final Companion Launcher = Companion;


    public Handler handler;
    public AudioNoteManager audioNoteManager;
    public BrowserView webFragment;
    public BaseDialog dialog;
    /**
     * Replaced in initWebView by the intent URL or the fallback label.
     */
    public String url = "";


    @Override
    public void initViews(MainDrawerBinding mainDrawerBinding, Bundle bundle) {
        applyStyle(StatusColors.dark_status);
        initWebView();
    }

    /**
     * A pooled view may still sit in an earlier parent, and Android refuses to add a view that
     * already has a parent, so it is detached first.
     */
    public final void attachWebView() {
        FrameLayout webContainer = this.webFragment;
        if (webContainer != null) {
            ViewParent parent = webContainer.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webFragment);
            }
        }
        // If the binding or overlay is missing, the view stays detached and nothing is shown.
        MainDrawerBinding binding = this.binding;
        if (binding != null) {
            RelativeLayout relativeLayout = binding.overlayLayout;
            if (relativeLayout != null) {
                // Both -1 values are MATCH_PARENT, so the page fills the overlay.
                relativeLayout.addView(this.webFragment, new RelativeLayout.LayoutParams(-1, -1));
            }
        }
    }

    public final void applyStyle(int color) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(false);
        immersionBar.keyboardEnable(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardMode(18);
        immersionBar.init();
    }

    public final void initWebView() {
        String pageUrl;
        String urlExtra = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A launch without the URL extra falls back to the BadgeCounter label.
        if (urlExtra == null) {
            pageUrl = BadgeCounter.Companion.getLabel();
        } else {
            pageUrl = urlExtra;
        }
        this.url = pageUrl;
        this.handler = new Handler(Looper.getMainLooper());
        // This must be created before syncWebState runs, because that method throws when the
        // manager is null.
        this.audioNoteManager = new AudioNoteManager(this);
        try {
            String currentUrl = this.url;
            // No view is obtained when the URL is null; in that case the later steps find
            // webFragment null and skip their work.
            this.webFragment = currentUrl != null ? WebViewPool.Companion.getInstance().obtainWebView(this, currentUrl) : null;
            attachWebView();
            BrowserView browserView = this.webFragment;
            if (browserView != null) {
                JsCallWindowTool jsCallWindowTool = browserView.getJsCallWindowTool();
                if (jsCallWindowTool != null) {
                    // The bridge gets this activity before any page call below goes through it.
                    jsCallWindowTool.setActivity(this);
                }
            }
            runOnUiThread(() -> syncWebState(this));
            Handler handler = this.handler;
            if (handler != null) {
                // Login info is pushed again once the page had time to load
                handler.postDelayed(() -> refreshLoginInfo(this), 1000L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        throw null;
    }

    /**
     * Needs both the BrowserView and its inner web view. It pushes login info first, then asks for
     * the note list, whose callback sends that list to the same web view.
     */
    public static final void syncWebState(WebViewActivity webViewActivity) {
        BrowserView browserView = webViewActivity.webFragment;
        if (browserView != null) {
            BaseWebView webView = browserView.getWebView();
            if (webView != null) {
                BrowserView browserView2 = webViewActivity.webFragment;
                if (browserView2 != null) {
                    JsCallWindowTool jsCallWindowTool = browserView2.getJsCallWindowTool();
                    if (jsCallWindowTool != null) {
                        jsCallWindowTool.setH5loginInfo(webView);
                    }
                }
                AudioNoteManager audioNoteManager = webViewActivity.audioNoteManager;
                if (audioNoteManager == null) {

                    String decode = StringDecoder.decode(new byte[]{}, new byte[]{});

                    Intrinsics.throwUninitializedPropertyAccessException(decode);
                    throw null;


                }
                // The web view captured here is the one passed to sendAudioRecordList when the
                // list arrives.
                audioNoteManager.getCurrentUserNoteList(list -> sendAudioRecordList(webViewActivity, webView, list));
            }
        }
    }

    /**
     * Repeats only the login push from syncWebState and sends no audio list; it is the delayed
     * step posted in initWebView.
     */
    public static final void refreshLoginInfo(WebViewActivity webViewActivity) {
        BrowserView browserView = webViewActivity.webFragment;
        if (browserView != null) {
            BaseWebView webView = browserView.getWebView();
            if (webView != null) {
                BrowserView browserView2 = webViewActivity.webFragment;
                if (browserView2 != null) {
                    JsCallWindowTool jsCallWindowTool = browserView2.getJsCallWindowTool();
                    if (jsCallWindowTool != null) {
                        jsCallWindowTool.setH5loginInfo(webView);
                    }
                }
            }
        }
    }

    /**
     * webFragment is read again when the callback runs, so a missing view or bridge at that moment
     * drops the list. Gson turns an empty list into [].
     */
    public static final void sendAudioRecordList(WebViewActivity webViewActivity, BaseWebView baseWebView, List list) {
        BrowserView browserView = webViewActivity.webFragment;
        if (browserView != null) {
            JsCallWindowTool jsCallWindowTool = browserView.getJsCallWindowTool();
            if (jsCallWindowTool != null) {
                jsCallWindowTool.setH5AudioRecordList(baseWebView, new Gson().toJson(list));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only when it is showing.
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            Intrinsics.checkNotNull(baseDialog);
            if (baseDialog.isShowing()) {
                BaseDialog baseDialog2 = this.dialog;
                if (baseDialog2 != null) {
                    baseDialog2.dismiss();
                }
            }
        }
        ApiClient.getInstance().closeConfigAsync();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events sent while the screen is
        // hidden are not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MainDrawerBinding inflateBinding(LayoutInflater layoutInflater) {
        return MainDrawerBinding.inflate(layoutInflater);
    }

    /**
     * EventBus register needs at least one subscriber method on the class; Item events arrive here
     * on the main thread and are not acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(Item item) {
    }

    /** Opens a page (the url) on this screen. The title, when given, goes with the intent. */
    public static final class Companion {
        public final void open(Context context, String url, String title) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            if (title != null) {
                intent.putExtra(Intent.EXTRA_TITLE, title);
            }
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        // Default-argument forms the callers use: bit 2 of the mask leaves the title out.
        public static void open$default(Companion companion, Context context, String url, String title, int mask, Object marker) {
            // A mask of 4 drops the title to null, so no title extra is added; a mask of 0 keeps
            // whatever title was passed.
            companion.open(context, url, (mask & 4) != 0 ? null : title);
        }

        public static void launch$default(Companion companion, Context context, String url, String title, int mask, Object marker) {
            open$default(companion, context, url, title, mask, marker);
        }

        /**
         * This takes the same arguments as launch$default and behaves the same way, both going
         * through open$default.
         */
        public static void launch(Companion companion, Context context, String url, String title, int mask, Object marker) {
            open$default(companion, context, url, title, mask, marker);
        }
    }
}
