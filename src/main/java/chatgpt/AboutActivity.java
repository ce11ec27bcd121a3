package chatgpt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import uikit.topbar.resources.button.TopBarImageButton;
import uikit.topbar.resources.helper.DelayedTaskRunner;
import uikit.topbar.resources.text.TitleView;
import uikit.common.core.Widgets.Assets;
import uikit.common.core.Widgets.ClickListener;
import uikit.common.core.Widgets.Dimens;
import uikit.common.core.Widgets.ListItemBuilder;

import runtime.jvm.internal.DefaultArgsMarker;

import compat.core.content.Res;

import framework.ui.base.activity.BaseBindingActivity;

import appcore.shared.main.config.DeviceInfo;
import framework.modules.common.services.IdentityProvider;
import appcore.shared.main.dialog.ResourceStrings;
import appcore.shared.main.dialog.databinding.AboutBinding;
import appcore.shared.main.res.ThemeColors;
import appcore.shared.main.res.ThemeDrawables;

public final class AboutActivity extends BaseBindingActivity<AboutBinding> {

    public static final Companion companion = new Companion(null);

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

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    public static final void onPrivacyClicked(AboutActivity aboutActivity, View view) {
        WebPageActivity.Launcher.launch(WebPageActivity.launcher, aboutActivity, IdentityProvider.Companion.getInstance().getAppId(aboutActivity), null, 4, null);
    }

    public static final void onAgreementClicked(AboutActivity aboutActivity, View view) {
        WebPageActivity.Launcher.launch(WebPageActivity.launcher, aboutActivity, IdentityProvider.Companion.getInstance().getChannel(aboutActivity), null, 4, null);
    }



    @Override
    public void initViews(AboutBinding aboutBinding, Bundle bundle) {
        DelayedTaskRunner.prepare(this);
        DelayedTaskRunner.schedule(this);
        QMUITopBar qMUITopBar = aboutBinding.topBar;
        TitleView addTitle = qMUITopBar.iaei2Vs(Assets.getTitle());

        addTitle.setTextColor(Res.getColor(this, ThemeColors.colorAccent));
        addTitle.setTextSize(Dimens.dp((float) 19));
        qMUITopBar.setTitleGravity(16);
        TopBarImageButton backButton = qMUITopBar.addLeftBackImageButton();
        backButton.setImageResource(ThemeDrawables.fade_in);
        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void handleClick(View view) {
                finish();
            }
        });
        aboutBinding.avatarImage.setImageDrawable(Assets.getIcon());
        aboutBinding.titleText.setText(Assets.getTitle());
        TextView textView = aboutBinding.versionText;
        DeviceInfo deviceInfo = DeviceInfo.Companion.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(deviceInfo.getVersionName(getApplication()));
        sb.append('.');
        sb.append(deviceInfo.getBuildTag(getApplication()));
        textView.setText(sb.toString());
        ListItemBuilder from = ListItemBuilder.from(aboutBinding.actionView);


        String string = getString(ResourceStrings.privacy_policy);

        from.appendText(string);

        from.appendLink(Res.getColor(this, ThemeColors.primaryColor), false, view -> onPrivacyClicked(this, view));
        from.setTextSize(13, true);
        from.appendText(" " + getString(ResourceStrings.and) + " ");
        from.setTextColor(Res.getColor(this, ThemeColors.primaryColor));
        from.setTextSize(13, true);

        String string2 = getString(ResourceStrings.user_agreement);

        from.appendText(string2);

        from.appendLink(Res.getColor(this, ThemeColors.primaryColor), false, view -> onAgreementClicked(this, view));
        from.setTextSize(13, true);
        from.build();

        TextView textView2 = aboutBinding.copyrightText;
        String uuid = DeviceInfo.Companion.getInstance().getUuid(this);
        String string3 = getString(ResourceStrings.copyright, uuid);


        textView2.setText(string3);
    }
}
