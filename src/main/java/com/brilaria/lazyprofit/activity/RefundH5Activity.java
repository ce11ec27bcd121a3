package com.brilaria.lazyprofit.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.bootstrap.ResourceIdsC;
import app.bootstrap.core.ThemeIds;
import app.bootstrap.core.base.BindingActivity;
import app.bootstrap.core.base.WebPageFragment;

import ctt.aVtcogoa5.Na2t25st.i1pg5te5c.FragmentContainerBinding;

import kotlin.Unit;

import sdk.app.core.host.StringDecoder;

/**
 * The VIP refund H5 page: the store's page fragment opened on its refund route; closing the page closes the screen.
 */
public final class RefundH5Activity extends BindingActivity<FragmentContainerBinding> {
    public static final String REFUND_ROUTE = "refund";

    /**
     * Null until onBindingCreated runs; onBackPressed checks for that.
     */
    public WebPageFragment webFragment;

    @Override
    public FragmentContainerBinding inflateBinding(LayoutInflater inflater) {
        return FragmentContainerBinding.inflate(inflater);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTheme(ThemeIds.vipStoreTheme);
    }

    @Override
    public void onBindingCreated(FragmentContainerBinding binding, Bundle savedInstanceState) {
        // A new fragment is built on every creation; replace below keeps only one in the
        // container.
        webFragment = new WebPageFragment();
        Bundle arguments = new Bundle();
        // the route goes under the fragment's own (hidden) argument key, as VipBuyActivity passes its page
        arguments.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), REFUND_ROUTE);
        webFragment.setArguments(arguments);
        // The fragment's loaded action finishes this screen.
        webFragment.setLoadedAction(() -> {
            finish();
            return Unit.INSTANCE;
        });
        // Tagged with the simple class name, so findFragmentByTag("RefundH5Activity") finds it.
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIdsC.fragmentContainer, webFragment, RefundH5Activity.class.getSimpleName()).commit();
    }

    @Override
    public void onBackPressed() {
        // Back goes only to the fragment. super.onBackPressed() is never called, so back does not
        // close the screen by itself.
        if (webFragment != null) {
            webFragment.handleBackPress();
        }
    }
}
