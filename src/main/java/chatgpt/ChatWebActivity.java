/*
 * Hosts the main web page inside a drawer layout and acts on commands sent to it over EventBus as
 * Item events. onCreate builds the BrowserView, registers the JS bridge (JsCallWindowTool), loads
 * the home URL, and sets up the drawer with its login-dependent items. Each time a page under the
 * home URL starts loading, onUrlReady pushes login info and the user's voice-note list into it.
 * Later reloads are deferred through pendingReload and the main-thread handler. Static helpers
 * handle drawer and share-menu clicks, and they pass small Lambda action objects to
 * PrivacyController as success or failure callbacks.
 */
package chatgpt;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.download.manager.DownloadManager;
import com.google.gson.Gson;
import app.bootstrap.PaySession;
import app.shared.core.manager.login.LoginManager;
import lib.report.core.listener.ReportListener;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import lib.view.base.sheet.dialog.MenuDialog;

import sdk.app.core.host.StringDecoder;
import calmeTo.Na2t25st.Na2t25st.dialog.BaseActivity;
import matrix.app.core.dialog.LayoutIds;
import calmeTo.Na2t25st.Na2t25st.dialog.ResourceIdsB;
import matrix.app.core.dialog.StringIds;
import matrix.app.core.dialog.ToolbarModes;
import matrix.app.core.dialog.api.ApiClient;
import matrix.app.core.dialog.confirm.ConfirmDialog;
import app.client.core.dialog.databinding.MainDrawerBinding;
import app.client.core.dialog.model.Item;
import matrix.app.core.manager.DeviceInfo;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import matrix.app.core.stats.report.EventReportBuilder;
import app.sdk.core.analytics.events.ReportBuilder;
import matrix.app.core.web.BadgeCounter;
import app.sdk.core.webview.BrowserView;
import app.sdk.core.webview.WebEventListener;
import app.sdk.core.webview.WebResourceCache;
import matrix.app.core.widget.ShareMenuDialog;

import org.greenrobot.eventbus.ThreadMode;

import trade.chatgpt.matrix.main.datebase.AudioNoteManager;
import trade.chatgpt.matrix.main.util.JsCallWindowTool;
import trade.chatgpt.matrix.web.BaseWebView;

/**
 * 主页面 (Main Activity)
 *
 * 功能：
 * 1. 管理 H5 页面加载
 * 2. 处理侧边栏 (Drawer) 逻辑
 * 3. 接收 JS 传来的数据与指令
 */
public final class ChatWebActivity extends BaseActivity<MainDrawerBinding> implements WebEventListener, ReportListener {

    /**
     * Set by event codes 8 and 10 and by onEnableClick, then read and cleared in onResume, which
     * reloads the home page 800 ms later.
     */
    public boolean pendingReload;
    /**
     * Main-looper handler for every delayed step here; onStop removes all its callbacks.
     */
    public Handler handler;
    /**
     * Web view container created in initViews; every method checks it for null before using it.
     */
    public BrowserView webContainer;
    public JsCallWindowTool jsCallTool;
    public AudioNoteManager audioNoteManager;

    // --- 生命周期管理 ---

    @Override
    public MainDrawerBinding createBinding(LayoutInflater inflater) {
        return MainDrawerBinding.inflate(inflater);
    }

    @Override
    public void onCreate(MainDrawerBinding binding, Bundle savedInstanceState) {
        // All setup runs before EventBus registration, so handlers such as code 12 find handler,
        // webContainer and audioNoteManager already created.
        configureToolbar(ToolbarModes.MODE_HOME);

        // 初始化核心组件
        initViews();

        // 初始化侧边栏
        setupDrawer();

        // 注册 EventBus
        EventBus.getDefault().register(this);

        // Registers this activity with the tracker; onDestroy removes it again.
        EventTracker.Companion.getInstance().addListener(this);
    }

    /**
     * 初始化视图和组件
     */
    public final void initViews() {
        // Created first because the delayed posts in onStart, onResume and onMessageEvent depend
        // on it.
        handler = new Handler(Looper.getMainLooper());
        audioNoteManager = new AudioNoteManager(this);

        // 1. 初始化 WebView
        webContainer = new BrowserView(this, null, 0, 6, null);
        // Must run after webContainer is assigned; it detaches the view from any earlier parent
        // before adding it to overlayLayout.
        attachWebView();

        // 2. 注册 JS 桥接
        jsCallTool = new JsCallWindowTool();
        jsCallTool.setActivity(this);
        // The bridge gets the inner web view so it can call into the page; it gets null if the
        // container is missing.
        jsCallTool.setWebView(webContainer != null ? webContainer.getWebView() : null);

        if (webContainer != null) {
            // The bridge is added under a name decoded at runtime, and before loadUrl, so the
            // first page load can already reach it.
            webContainer.addJsInterface(jsCallTool, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Routes page callbacks to this activity's WebEventListener methods, so onPageStarted
            // leads on to onUrlReady.
            webContainer.setWebViewCallBack(this);
            // Loads the same label URL that onUrlReady uses as its required prefix.
            webContainer.loadUrl(BadgeCounter.Companion.getLabel());
        }
    }

    public final void attachWebView() {
        // 防止 View 挂在多个父容器上导致崩溃
        if (webContainer != null) {
            ViewParent parent = webContainer.getParent();
            // Removing the view from an old parent avoids the exception that addView throws for a
            // view that already has one.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webContainer);
            }
        }
        // 添加到根布局的 overlayLayout 中
        if (binding != null && binding.overlayLayout != null) {
            // The web view fills overlayLayout in both directions.
            binding.overlayLayout.addView(webContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    // --- 事件处理 (Event Handling) ---

    /**
     * 统一的 EventBus 事件处理器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(Item event) {
        // Dispatches on the event code. Codes 1, 2, 3, 6, 7, 8, 10, 11, 12 and 13 are handled
        // here; any other code is ignored.
        if (event.getCode() == 1) {
            // 加载主页 URL
            onUrlReady(BadgeCounter.Companion.getLabel());
        } else if (event.getCode() == 3) {
            // Refreshes the drawer's login-dependent items before the drawer opens.
            updateLoginState();
            binding.drawer.openDrawer(GravityCompat.START);

        } else if (event.getCode() == 6) {

            // 同步 Toolbar 状态
            int mode;
            // The quantity selects the toolbar mode: 0 gives MODE_DRAWER_CLOSED, 1 gives
            // MODE_HOME, and null or any other value (for example 5) gives MODE_DRAWER_OPEN.
            Integer qty = event.getQuantity();
            if (qty == null || qty != 0) {
                Integer qty1 = event.getQuantity();
                mode = qty1 == null || qty1 != 1 ? ToolbarModes.MODE_DRAWER_OPEN : ToolbarModes.MODE_HOME;
            } else {
                mode = ToolbarModes.MODE_DRAWER_CLOSED;
            }
            configureToolbar(mode);

        } else if (event.getCode() == 7) {
            // 执行返回逻辑
            onBackPressed();

        } else if (event.getCode() == 8) {
            // Only marks a reload; the page is reloaded on the next onResume.
            pendingReload = true;

        } else if (event.getCode() == 10) {
            pendingReload = true;
        } else if (event.getCode() == 2) {
            // 唤起系统分享面板
            Intent shareIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Lets the app that receives the share read the Uri taken from the event label.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(event.getLabel()));
            startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else if (event.getCode() == 11) {
            // Opens the speech recording screen with a decoded string argument.
            SpeechRecordActivity.Companion.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (event.getCode() == 12) {
            // The page changed the voice notes: once the change is stored it gets the list again, as after a save.
            BaseWebView webView = webContainer.getWebView();
            handler.postDelayed(() -> audioNoteManager.getCurrentUserNoteList(records -> sendAudioRecords(this, webView, records)), 800L);
        } else if (event.getCode() == 13) {
            // Opens ChatListActivity on top of this screen.
            startActivity(new Intent(this, ChatListActivity.class));
        }
    }

    // --- 生命周期回调 ---

    @Override
    public void onRestart() {
        super.onRestart();
        // EventBus delivers MAIN-mode events at once when posted from the main thread, so code 10
        // sets pendingReload before the onResume that follows onRestart.
        EventBus.getDefault().post(new Item(10, null, null, 6, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 处理延迟加载逻辑
        if (pendingReload) {
            pendingReload = false;
            // If the activity stops within these 800 ms, onStop removes this callback and the
            // reload is dropped.
            handler.postDelayed(() -> loadHomeUrl(this), 800L);
        }
    }

    @Override
    public void onStart() {
        // Schedules a download refresh 2 s after each start; a stop before then cancels it.
        super.onStart();
        // 延迟执行下载检查
        handler.postDelayed(ChatWebActivity::startDownloads, 2000L);
    }

    @Override
    public void onStop() {
        // Removing every callback and message cancels any pending reload, download refresh or
        // note-list refresh that has not run yet.
        super.onStop();
        // 清理资源
        handler.removeCallbacksAndMessages(null);
        // Clears the web resource cache each time the activity stops.
        WebResourceCache.Companion.clearCache(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webContainer != null) {
            // Releases the bridge that the container holds, if there is one.
            JsCallWindowTool tool = webContainer.getJsCallWindowTool();
            if (tool != null) {
                tool.release();
            }
        }
        // Balances the register call in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        EventTracker.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onBackPressed() {
        // Three cases, tried in order: the page is in edit mode, the web history can go back, or
        // neither.
        BrowserView container = webContainer;
        JsCallWindowTool editTool;
        if (container != null && (editTool = container.getJsCallWindowTool()) != null && editTool.isHomeInEdit()) {
            // 如果 H5 处于编辑模式，执行快速回退
            if (webContainer != null) {
                BaseWebView webView = webContainer.getWebView();
                if (webView != null && webContainer != null) {
                    JsCallWindowTool tool = webContainer.getJsCallWindowTool();
                    if (tool != null) {
                        // In edit mode the page's own fast-back is called and web history is left
                        // alone.
                        tool.nativeFastBack(webView);
                    }
                }
            }
        } else {
            BaseWebView backView;
            if (webContainer != null && (backView = webContainer.getWebView()) != null && backView.canGoBack()) {
                // 如果 H5 可以回退，优先回退 H5
                if (webContainer != null) {
                    WebView webView = webContainer.getWebView();
                    if (webView != null) {
                        // Goes back one entry in web history, then releases the bridge.
                        webView.goBack();
                    }
                }
                if (webContainer != null) {
                    JsCallWindowTool tool = webContainer.getJsCallWindowTool();
                    if (tool != null) {
                        tool.release();
                    }
                }
            } else {
                // With no web history left, starts an intent whose action and category are decoded
                // at runtime; super.onBackPressed is not called, so the activity is not finished
                // here.
                Intent home = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                home.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                startActivity(home);
            }
        }
    }

    public static final void startDownloads() {
        // Static so that onStart can pass it as a method reference.
        DownloadManager.refresh();
    }

    public static final void dismissMenu(View menuView, View clicked) {
        // The dialog is stored as the menu view's tag in showShareMenu; the cast requires that tag
        // to be a MenuDialog.
        MenuDialog dialog = (MenuDialog) menuView.getTag();
        dialog.dismiss();
    }

    // --- 侧边栏点击处理 ---

    public static final void onLogoutClick(ChatWebActivity activity, View view) {
        // Sign-out goes through only when the privacy agreement is accepted; otherwise a toast is
        // shown instead.
        if (PrivacyController.Companion.getInstance().isAgreed()) {
            final class SignOutAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventTracker.Companion.getInstance().clear();
                    // After sign-out, the tracker is cleared and login starts again with the
                    // activity as its own context.
                    launchLogin(activity, activity);
                    ((MainDrawerBinding) getBinding(activity)).drawer.closeDrawer(GravityCompat.START);
                }

                SignOutAction() {
                    super(0);
                }
            }
            // SignOutAction is the first callback and NoOpAction the second, so the second outcome
            // does nothing.
            PrivacyController.Companion.getInstance().signOut(activity, new SignOutAction(), NoOpAction.INSTANCE);
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final void onOpenClick(ChatWebActivity activity, View view) {
        // Opens the tracker's screen for this activity.
        EventTracker.Companion.getInstance().open(activity);
    }

    public static final void onOpenContactClick(View menuView, View clicked) {
        Object tag = menuView.getTag();
        ((MenuDialog) tag).dismiss();
        // The URI is a decoded prefix followed by the contactText resource string.
        String uri = StringDecoder.decode(new byte[]{}, new byte[]{})
                + clicked.getResources().getString(StringIds.contactText);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(uri));
        // Started from the clicked view's context, not from the activity.
        clicked.getContext().startActivity(intent);
    }

    public static final void onMenuLinkClick(ChatWebActivity activity, View view) {
        // Opens WebViewActivity at the menu URL that DeviceInfo supplies.
        WebViewActivity.Launcher.launch(WebViewActivity.Companion, activity,
                DeviceInfo.Companion.getInstance().getMenuUrl(activity), null, 4, null);
    }

    public static final void onGuideLinkClick(ChatWebActivity activity, View view) {
        WebViewActivity.Launcher.launch(WebViewActivity.Companion, activity,
                DeviceInfo.Companion.getInstance().getGuideUrl(activity), null, 4, null);
    }

    public static final ViewBinding getBinding(ChatWebActivity activity) {
        // Lets the action classes and dialogs in this package reach the activity's binding; they
        // cast the result to MainDrawerBinding.
        return activity.binding;
    }

    public static final void showShareMenu(ChatWebActivity activity, View view) {
        // The menu view is inflated without a parent; ShareMenuDialog supplies the window.
        View menuView = LayoutInflater.from(activity).inflate(LayoutIds.shareMenu, null);
        menuView.findViewById(ResourceIdsB.contactButton).setOnClickListener(v -> onOpenContactClick(menuView, v));
        menuView.findViewById(ResourceIdsB.copyContactButton).setOnClickListener(v -> onCopyContactClick(menuView, v));
        menuView.findViewById(ResourceIdsB.sendInfoButton).setOnClickListener(v -> onSendInfoClick(menuView, v));
        menuView.findViewById(ResourceIdsB.copyInfoButton).setOnClickListener(v -> onCopyInfoClick(menuView, v));
        menuView.findViewById(ResourceIdsB.cancelButton).setOnClickListener(v -> dismissMenu(menuView, v));
        Dialog dialog = new ShareMenuDialog(activity, menuView);
        // The tag is set before show, so each button handler can read the dialog back and dismiss
        // it.
        menuView.setTag(dialog);
        dialog.show();
    }

    public static final void onStartClick(ChatWebActivity activity, View view) {
        // Starts the tracker for this activity, passing null for the optional values.
        EventTracker.Defaults.start(EventTracker.Companion.getInstance(),
                activity, null, null, null, null, null, null, 126, null);
    }

    public static final void onEnableClick(ChatWebActivity activity, View view) {
        // When the agreement is not yet accepted, a report is sent and login opens with a decoded
        // argument.
        if (!PrivacyController.Companion.getInstance().isAgreed()) {
            EventReportBuilder reportBuilder = new EventReportBuilder();
            reportBuilder.setEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportBuilder.build().send();
            PrivacyController.Companion.getInstance()
                    .openLogin(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        activity.binding.drawer.closeDrawer(GravityCompat.START);
        // Whatever the branch, the drawer closes and the home page reloads on the next onResume.
        activity.pendingReload = true;
    }

    public static final void hideKeyboard(ChatWebActivity activity) {
        // Hides the soft keyboard using bottomLayout's window.
        KeyboardUtils.hideSoftInput(activity.binding.bottomLayout);
    }

    public static final void onSendInfoClick(View menuView, View clicked) {
        Object tag = menuView.getTag();
        ((MenuDialog) tag).dismiss();
        try {
            // Builds an intent with a decoded action and a Uri made from a decoded scheme plus the
            // device text, then starts it through a chooser.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.Companion.getInstance().getDeviceText(clicked.getContext()), null));
            clicked.getContext()
                    .startActivity(Intent.createChooser(intent, clicked.getContext().getString(StringIds.chooserTitle)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void onDownloadClick(ChatWebActivity activity, View view) {
        DownloadManager.open(activity);
    }

    public static final void onCopyInfoClick(View menuView, View clicked) {
        Object tag = menuView.getTag();
        ((MenuDialog) tag).dismiss();
        // The service name comes from SmsLoginActivity.serviceName, given a decoded string and
        // CLIPBOARD_SERVICE; the result is cast to ClipboardManager.
        Object systemService = Utils.getApp()
                .getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CLIPBOARD_SERVICE));
        ((ClipboardManager) systemService)
                .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(),
                DeviceInfo.Companion.getInstance().getDeviceText(clicked.getContext())));
        // Shows a toast with decoded mode and text after copying.
        ToastUtils toast = ToastUtils.make();
        toast.setMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toast.setGravity(17, -1, -1);
        toast.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void launchLogin(ChatWebActivity activity, Context context) {
        // Static bridge so the action classes can start login on this activity.
        activity.startLoginFlow(context);
    }

    public static final void showCloseAccountDialog(ChatWebActivity activity, View view) {
        final class ConfirmCloseAction extends Lambda implements Function1 {
            public final void invoke(Dialog dialog) {
                PrivacyController controller = PrivacyController.Companion.getInstance();
                // ClearAndToastAction runs on the first outcome and ToastAction on the second; the
                // dialog is dismissed as soon as the request is made.
                controller.closeAccount(activity, new ClearAndToastAction(activity), ToastAction.INSTANCE);
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                invoke((Dialog) o);
                return Unit.INSTANCE;
            }

            ConfirmCloseAction() {
                super(1);
            }
        }
        // The title is decoded and the other texts come from resources; confirm runs
        // ConfirmCloseAction and cancel runs DismissAction.
        new ConfirmDialog(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getString(StringIds.dialogMessage),
                activity.getString(StringIds.dialogConfirm), activity.getString(StringIds.dialogCancel),
                null, new ConfirmCloseAction(), DismissAction.INSTANCE, 32, null).show();
    }

    public static final void showInputDialog(ChatWebActivity activity, View view) {
        View dialogView = LayoutInflater.from(activity).inflate(LayoutIds.inputDialog, null);
        // The ObjectRef shares the EditText with InputDialog and its text watcher.
        ObjectRef<EditText> inputRef = new ObjectRef<>();
        inputRef.element = dialogView.findViewById(ResourceIdsB.inputEdit);
        Dialog dialog = new InputDialog(activity, dialogView, inputRef);
        dialog.show();
        // The dismiss listener is set after show; on dismiss the keyboard is hidden 300 ms later.
        dialog.setOnDismissListener(d -> onInputDialogDismiss(activity, d));
    }

    public static final void onCopyContactClick(View menuView, View clicked) {
        Object tag = menuView.getTag();
        ((MenuDialog) tag).dismiss();
        // Same as onCopyInfoClick, but it copies the contactText resource string.
        Object systemService = Utils.getApp()
                .getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CLIPBOARD_SERVICE));
        ((ClipboardManager) systemService)
                .setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(),
                clicked.getResources().getString(StringIds.contactText)));
        ToastUtils toast = ToastUtils.make();
        toast.setMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        toast.setGravity(17, -1, -1);
        toast.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final void onInputDialogDismiss(ChatWebActivity activity, DialogInterface dialogInterface) {
        // The delay gives the dialog time to close before the keyboard is hidden.
        activity.binding.bottomLayout.postDelayed(() -> hideKeyboard(activity), 300L);
    }

    // --- UI 状态更新 ---
    public final void updateLoginState() {
        // Login state is judged only by whether LoginManager holds a non-empty token; a null token
        // counts as logged out.
        boolean isLogin = !TextUtils.isEmpty(LoginManager.getInstance().getToken());
        if (!isLogin) {
            // Logged out: the logout and close-account rows are hidden, the policy URL is shown,
            // and the login button is offered.
            binding.extraLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.statusText.setText(PrivacyController.Companion.getInstance().getPolicyUrl());
            binding.loginButton.setVisibility(View.VISIBLE);
            // The login button runs onEnableClick, which also marks a reload.
            binding.loginButton.setOnClickListener(v -> onEnableClick(this, v));
            // 上报
            ReportBuilder reportBuilder = new ReportBuilder();
            // A report is sent each time the logged-out state is drawn.
            reportBuilder.errorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportBuilder.build().send();
        } else {
            binding.extraLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.GONE);
            binding.statusText.setText(PrivacyController.Companion.getInstance().getPolicyText());
        }
        // Listeners are set again on each call; setOnClickListener replaces the previous one, so
        // repeated calls do not stack handlers.
        binding.startItem.setOnClickListener(v -> onStartClick(this, v));
        binding.bottomLayout.setOnClickListener(v -> showInputDialog(this, v));
        binding.shareItem.setOnClickListener(v -> showShareMenu(this, v));
        binding.guideItem.setOnClickListener(v -> onGuideLinkClick(this, v));
        binding.menuItem.setOnClickListener(v -> onMenuLinkClick(this, v));
        binding.downloadItem.setOnClickListener(v -> onDownloadClick(this, v));
        binding.openItem.setOnClickListener(v -> onOpenClick(this, v));
        // The logout row and close-account row are wired here even though they are hidden while
        // logged out.
        binding.extraLayout.setOnClickListener(v -> onLogoutClick(this, v));
        binding.footerLayout.setOnClickListener(v -> showCloseAccountDialog(this, v));
    }

    /**
     * 初始化侧边栏配置
     */
    public final void setupDrawer() {
        // Syncs the toolbar mode with the drawer and refreshes the count each time the drawer
        // opens.
        binding.drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                configureToolbar(ToolbarModes.MODE_DRAWER_OPEN);
                // 刷新数据
                updateCount(ApiClient.getInstance().getRetryCount());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                configureToolbar(ToolbarModes.MODE_DRAWER_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        // Draws the initial login state once the drawer is set up.
        updateLoginState();
    }


    @Override
    public void report(PaySession check) {
        // A tracker report updates the badge and stores the session, so the next drawer open reads
        // a matching retry count.
        updateCount(check.getTimes());
        ApiClient.getInstance().setSession(check);

    }


    /**
     * 更新计数 UI
     *
     * @param count 数量
     */
    public final void updateCount(int count) {
        // A positive count shows countLayout with a built badge text; zero or a negative count
        // shows zeroCountText and hides countLayout.
        TextView badge = null;
        if (count > 0) {
            if (binding != null) {
                badge = binding.badgeText;
            }
            if (badge != null) {
                // For count 5 the text is a decoded prefix, then "5", then a decoded suffix,
                // passed through String.format with an empty argument array.
                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Arrays.copyOf(new Object[0], 0));
                badge.setText(text);
            }
            if (binding.hintText != null) {
                binding.hintText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            binding.countLayout.setVisibility(View.VISIBLE);
        } else {
            if (binding != null) {
                badge = binding.badgeText;
            }
            if (badge != null) {
                badge.setText(getString(StringIds.zeroCountText));
            }
            if (binding.hintText != null) {
                binding.hintText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            binding.countLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 发起登录流程
     */
    public final void startLoginFlow(Context context) {
        // On the first outcome PostEventsAction resets the tracker and posts event code 1, which
        // reloads the home page through onUrlReady; on the second, EmptyAction does nothing.
        PrivacyController.Companion.getInstance().requestLogin(context, PostEventsAction.INSTANCE, EmptyAction.INSTANCE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Returning false lets the web view load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    // --- 核心业务方法 (回调) ---

    @Override
    public void onPageStarted(String url) {
        // Runs the injection at the start of each page load, not at its end.
        onUrlReady(url);
    }

    /**
     * @param url 页面 URL
     */
    public void onUrlReady(String url) {
        // Only URLs under the home label get the injection; for example, an empty URL or a URL
        // with a different prefix returns at once.
        if (TextUtils.isEmpty(url) || !url.startsWith(BadgeCounter.Companion.getLabel())) {
            return;
        }

        // 1. 注入用户登录信息
        if (webContainer != null) {
            BaseWebView webView = webContainer.getWebView();
            if (webView != null) {
                if (webContainer != null) {
                    JsCallWindowTool tool = webContainer.getJsCallWindowTool();
                    if (tool != null) {
                        // Gives the page the current login info through the bridge.
                        tool.setH5loginInfo(webView);
                    }
                }
                // 2. 加载并发送语音记录列表
                audioNoteManager.getCurrentUserNoteList(records -> sendAudioRecords(this, webView, records));
            }
        }

        // 3. 处理首次图标引导
        boolean first = SPUtils.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A preference flag keeps the icon guide to the first qualifying page load while the
        // preferences persist.
        if (!first) {
            // The flag is saved before the guide is triggered, so it stays set even when the
            // container or bridge is missing.
            SPUtils.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            if (webContainer != null) {
                BaseWebView webView = webContainer.getWebView();
                if (webView != null && webContainer != null) {
                    JsCallWindowTool tool = webContainer.getJsCallWindowTool();
                    if (tool != null) {
                        tool.nativeOnceIcon(webView);
                    }
                }
            }
        }
    }

    public static final void sendAudioRecords(ChatWebActivity activity, BaseWebView webView, List records) {
        // A non-empty list is sent as JSON; a null or empty list sends a decoded constant string
        // instead, so the page always gets a value.
        if (records != null && records.size() > 0) {
            BrowserView container = activity.webContainer;
            if (container != null) {
                JsCallWindowTool tool = container.getJsCallWindowTool();
                if (tool != null) {
                    // Gson serialises the record list into the JSON string that the bridge hands
                    // to the page.
                    tool.setH5AudioRecordList(webView, new Gson().toJson(records));
                }
            }
        } else {
            BrowserView container = activity.webContainer;
            if (container != null) {
                JsCallWindowTool tool = container.getJsCallWindowTool();
                if (tool != null) {
                    tool.setH5AudioRecordList(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public static final void loadHomeUrl(ChatWebActivity activity) {
        // Static form for the delayed lambda in onResume; it runs the same prefix check with the
        // home label.
        activity.onUrlReady(BadgeCounter.Companion.getLabel());
    }
}
