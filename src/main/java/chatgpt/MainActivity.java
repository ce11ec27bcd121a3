package chatgpt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.main.common.ObfuscatedStrings.dialog.PermissionDialogApi;
import base.privacy.agreement.manager.PrivacyManager;
import feature.main.home.layout.binding.ContentBinding;
import kotlin.Unit;
import sdk.app.core.host.StatusBarPadding;

/**
 * The launcher screen. Until the user agrees to the privacy terms it shows the consent dialog; accepting records the
 * agreement and runs the agreed work, declining closes the app. Once agreed it opens the main screen.
 */
public final class MainActivity extends AppCompatActivity {
    public ContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, so the binding's views are already attached.
        StatusBarPadding.INSTANCE.applyStatusBarPadding(this, binding);
        // Once the flag is set the dialog is skipped and the main screen opens.
        if (FlagStore.Holder.INSTANCE.getInstance().isEnabled(this)) {
            openMain();
            return;
        }
        PermissionDialogApi.FACTORY.create(this, () -> {
            // The flag is recorded before start. start runs the agreed work only when the listener
            // reports agreement.
            FlagStore.Holder.INSTANCE.getInstance().enable(this);
            PrivacyManager.start(getApplication());
            openMain();
            return Unit.INSTANCE;
        }, () -> {
            // Declining closes only this screen; nothing is recorded, so the dialog returns on the
            // next launch.
            finish();
            return Unit.INSTANCE;
        }).show();
    }

    private void openMain() {
        startActivity(new Intent(this, ChatWebActivity.class));
        // finish() keeps back from returning to the launcher screen.
        finish();
    }
}
