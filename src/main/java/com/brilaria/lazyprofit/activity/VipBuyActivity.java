/*
 * Shows a web page inside a fragment and configures everything from intent extras. initView reads
 * a height override and a theme id and picks either a sheet-style theme with a custom transition
 * or a full-page theme. onBindingCreated then sizes the root layout, resets the shared web view
 * cache, copies the remaining extras into the fragment's arguments and installs the fragment. The
 * fragment gets a close action that logs the session out and finishes the activity at most once,
 * and back presses go to the fragment. Each resume schedules a background colour update of the
 * content frame.
 */
package com.brilaria.lazyprofit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrodex.yuji.R;

import app.bootstrap.AttrIds;
import app.bootstrap.ResourceIdsC;
import app.bootstrap.SdkHost;
import app.bootstrap.core.ThemeIds;
import app.bootstrap.core.base.BindingActivity;
import ctt.webview.pool.cache.WebViewCache;
import ctt.aVtcogoa5.Na2t25st.i1pg5te5c.FragmentContainerBinding;
import app.handler.MainThreadRunner;
import app.bootstrap.core.login.LoginHelper;
import app.bootstrap.core.base.WebPageFragment;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.HashMap;

import androidx.fragment.app.FragmentTransaction;

import sdk.app.core.host.StringDecoder;

/**
 * @description: Activity，开通VIP 续费VIP H5页面
 */
public final class VipBuyActivity extends BindingActivity<FragmentContainerBinding> {

    /**
     * Assigned at the end of onBindingCreated and read by applyContainerColor after each resume.
     */
    public FrameLayout container;
    /**
     * Set once the first close runs, so later invocations of the close action do nothing.
     */
    public boolean closing = false;
    public WebPageFragment webFragment;
    public int themeResId;
    /**
     * A height in pixels, read in initView; a value above zero means a partial-height sheet
     * instead of full screen.
     */
    public float heightOverride;

    @Override
    public FragmentContainerBinding inflateBinding(LayoutInflater inflater) {
        FragmentContainerBinding binding = FragmentContainerBinding.inflate(inflater);
        return binding;
    }


    /**
     * Passed to the fragment as its loaded action; invoking it posts the close to the main thread,
     * so it may be called from any thread.
     */
    private final class CloseOnceAction extends Lambda<Unit> implements Function0<Unit> {
        CloseOnceAction() {
            super(0);
        }

        public static final void closeActivity(VipBuyActivity activity) {
            // The flag makes logout and finish run only once even if the action fires several
            // times.
            if (!activity.closing) {
                activity.closing = true;

                //关闭Web弹窗时退出登录
                LoginHelper loginHelper = SdkHost.Companion.getInstance().getSession().getLoginHelper();
                if (loginHelper != null) {
                    loginHelper.logout();
                }

                activity.finish();
            }

        }

        public final void invokeBody() {
            MainThreadRunner mainThreadRunner = MainThreadRunner.INSTANCE;
            VipBuyActivity activity = VipBuyActivity.this;
            mainThreadRunner.post(() -> {
                closeActivity(activity);
            });
        }

        @Override
        public Unit invoke() {
            this.invokeBody();
            return Unit.INSTANCE;
        }
    }


    @Override
    public void onBindingCreated(FragmentContainerBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // A value like 480.7 is truncated to a height of 480. The cast needs the root's params to
        // be FrameLayout.LayoutParams, or it throws ClassCastException.
        if (this.heightOverride > 0.0F) {
            ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.height = (int) this.heightOverride;
            binding.rootLayout.setLayoutParams(params);
        }

        Bundle extras = getIntent().getExtras();
        // When extras exist, getInt gives 0 for a missing key, so absence shows up as 0 rather
        // than null and is filtered by the positive checks below.
        Integer rangeEnd = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        extras = getIntent().getExtras();
        Integer rangeStart = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        extras = getIntent().getExtras();
        Integer rangeStep = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        extras = getIntent().getExtras();
        String title = extras != null ? extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;

        if (title == null) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        extras = getIntent().getExtras();
        String url = extras != null ? extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (url == null) {
            url = "";
        }

        extras = getIntent().getExtras();
        // Defaults to 0 when the extra is absent, and is passed to the fragment unchanged.
        int backgroundRes = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        extras = getIntent().getExtras();
        Serializable extraParams = extras != null ? extras.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        extras = getIntent().getExtras();
        // Defaults to -1 when absent, and is stored in the web view cache below.
        int rawResId = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) : -1;
        extras = getIntent().getExtras();
        String overridePath = extras != null ? extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (overridePath == null) {
            overridePath = "";
        }

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + rawResId + StringDecoder.decode(new byte[]{}, new byte[]{}) + overridePath;

        // The cache is shared, so it is reset before the new raw resource id and path are set;
        // otherwise values left by an earlier page would stay.
        WebViewCache.INSTANCE.reset();
        WebViewCache.INSTANCE.setRawResId(rawResId);
        WebViewCache.INSTANCE.setOverridePath(overridePath);

        // The fragment and its arguments are built only once per activity instance; later calls
        // reuse it but still run the replace below.
        if (this.webFragment == null) {
            this.webFragment = new WebPageFragment();
            Bundle arguments = new Bundle();
            arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // Only HashMap values are forwarded as an argument, and instanceof already rules out
            // null.
            if (extraParams != null && extraParams instanceof HashMap) {
                arguments.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
            }

            Fragment fragment = this.webFragment;
            if (fragment != null) {
                fragment.setArguments(arguments);
            }

            WebPageFragment pageFragment = this.webFragment;
            if (pageFragment != null) {
                pageFragment.setLoadedAction(new CloseOnceAction());
            }

            // All three must be present and positive. For example, end 10, start 0, step 2 fails
            // on start, and the fragment keeps its default layout.
            if (rangeEnd != null && rangeStart != null && rangeStep != null && rangeEnd > 0 && rangeStart > 0 && rangeStep > 0) {
                this.webFragment.setLayoutConfig(new IntTripleHolder(rangeEnd, rangeStart, rangeStep));
            }

            this.webFragment.setBackgroundRes(backgroundRes);
        }

        WebPageFragment webPageFragment = this.webFragment;
        if (webPageFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Tagged with this activity's simple class name, taken through Kotlin reflection.
            transaction.replace(ResourceIdsC.fragmentContainer, webPageFragment, Reflection.getOrCreateKotlinClass(VipBuyActivity.class).getSimpleName());
            transaction.commit();
        }

        FrameLayout contentFrame = binding.contentFrame;
        this.container = contentFrame;
    }

    /**
     * Called 600 ms after each resume and needs container, which is set in onBindingCreated.
     */
    public static final void applyContainerColor(VipBuyActivity activity) {
        FrameLayout container = activity.container;
        container.setBackgroundColor(parseColor(activity, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    // while the hidden colour is empty, the store page's background colour
    public static int parseColor(VipBuyActivity activity, String color) {
        // Color.parseColor throws IllegalArgumentException for a non-empty string that is not a
        // valid colour.
        return color.isEmpty() ? ContextCompat.getColor(activity, R.color.vip_page_background) : Color.parseColor(color);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so a back press never finishes the activity by itself; the fragment
        // decides what happens.
        WebPageFragment fragment = this.webFragment;
        if (fragment != null) {
            fragment.handleBackPress();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted again on every resume, so returning to the page repeats the colour update.
        MainThreadRunner.INSTANCE.postDelayed(() -> applyContainerColor(VipBuyActivity.this), 600L);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // A missing extra reads as 0, which gives full-screen mode.
        heightOverride = extras != null ? extras.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;//heightOverride>0f为不全屏
        extras = getIntent().getExtras();
        themeResId = extras != null ? extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;

        // Height 500 with theme 0 takes the sheet theme and transition. Height 500 with theme 7
        // uses theme 7 with no transition, as does height 0 with theme 7.
        if (heightOverride > 0 && themeResId <= 0) {

            setTheme(ThemeIds.vipStoreSheetTheme);
            overridePendingTransition(AttrIds.startAttrId, AttrIds.endAttrId);
        } else {

            // With no positive theme id, this falls back to the default full-page theme.
            setTheme(themeResId > 0 ? themeResId : ThemeIds.vipStoreTheme);
        }

    }


}
