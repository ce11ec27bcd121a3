package chatgpt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.content.ContextCompat;

import framework.ui.base.activity.BaseBindingActivity;

import appcore.shared.main.config.DeviceInfo;
import framework.modules.common.services.IdentityProvider;
import appcore.shared.main.dialog.ResourceStrings;
import appcore.shared.main.dialog.databinding.AboutBinding;
import appcore.shared.main.res.ThemeColors;
import appcore.shared.main.res.ThemeDrawables;

public final class AboutActivity extends BaseBindingActivity<AboutBinding> {

    /**
     * Both static fields hold the same Companion instance, so callers may use either name.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    @Override
    public AboutBinding inflateBinding(LayoutInflater layoutInflater) {
        return AboutBinding.inflate(layoutInflater);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }

    public static final void onPrivacyClicked(AboutActivity aboutActivity, View view) {
        // The app id from IdentityProvider is passed as the URL; mask 4 sets bit 2, so
        // open$default replaces the title with null.
        WebViewActivity.Launcher.launch(WebViewActivity.Companion, aboutActivity, IdentityProvider.Companion.getInstance().getAppId(aboutActivity), null, 4, null);
    }

    public static final void onAgreementClicked(AboutActivity aboutActivity, View view) {
        // The same launch as the privacy link, with the channel value from IdentityProvider used
        // as the URL.
        WebViewActivity.Launcher.launch(WebViewActivity.Companion, aboutActivity, IdentityProvider.Companion.getInstance().getChannel(aboutActivity), null, 4, null);
    }



    @Override
    public void initViews(AboutBinding aboutBinding, Bundle bundle) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = aboutBinding.topBar;
        QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());

        titleView.setTextColor(ContextCompat.getColor(this, ThemeColors.colorAccent));
        titleView.setTextSize(SizeUtils.dp2px((float) 19));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(ThemeDrawables.fade_in);
        // The debouncing listener drops rapid repeated taps, so one burst of taps calls finish
        // only once.
        backButton.setOnClickListener(new OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                finish();
            }
        });
        aboutBinding.avatarImage.setImageDrawable(AppUtils.getAppIcon());
        aboutBinding.titleText.setText(AppUtils.getAppName());
        TextView versionText = aboutBinding.versionText;
        DeviceInfo deviceInfo = DeviceInfo.Companion.getInstance();
        StringBuilder sb = new StringBuilder();
        // With a version name of 1.4 and a build tag of 7, the text reads 1.4.7.
        sb.append(deviceInfo.getVersionName(getApplication()));
        sb.append('.');
        sb.append(deviceInfo.getBuildTag(getApplication()));
        versionText.setText(sb.toString());
        // In SpanUtils, each setter styles the text appended just before it, so every append must
        // come before its setClickSpan, setForegroundColor and setFontSize calls.
        SpanUtils spanUtils = SpanUtils.with(aboutBinding.actionView);


        String privacyPolicy = getString(ResourceStrings.privacy_policy);

        spanUtils.append(privacyPolicy);

        // Only the privacy text is clickable; false turns off the underline, and tapping it calls
        // onPrivacyClicked.
        spanUtils.setClickSpan(ContextCompat.getColor(this, ThemeColors.primaryColor), false, view -> onPrivacyClicked(this, view));
        spanUtils.setFontSize(13, true);
        // The joining word between the links gets the same colour and size but no click span, so
        // tapping it does nothing.
        spanUtils.append(" " + getString(ResourceStrings.and) + " ");
        spanUtils.setForegroundColor(ContextCompat.getColor(this, ThemeColors.primaryColor));
        spanUtils.setFontSize(13, true);

        String userAgreement = getString(ResourceStrings.user_agreement);

        spanUtils.append(userAgreement);

        spanUtils.setClickSpan(ContextCompat.getColor(this, ThemeColors.primaryColor), false, view -> onAgreementClicked(this, view));
        spanUtils.setFontSize(13, true);
        // create applies all the appended segments to actionView; nothing shows until it runs.
        spanUtils.create();

        TextView copyrightText = aboutBinding.copyrightText;
        String uuid = DeviceInfo.Companion.getInstance().getUuid(this);
        String copyright = getString(ResourceStrings.copyright, uuid);


        copyrightText.setText(copyright);
    }
}
