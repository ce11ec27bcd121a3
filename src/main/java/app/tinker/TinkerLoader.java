/*
 * Wires Tinker hot patching into the app through static one-shot steps. install runs once. It
 * preprocesses the Tinker result intent, attaches the ApplicationLike to the PatchManager
 * singleton and enables patch retry. It then installs Tinker with the app's reporters and an
 * UpgradePatch, registers a PatchStateListener, and publishes the manager to TinkerHolder.
 * ensureInitialized, also once, registers a ConfigChangeListener when tracking is enabled.
 * loadNativeLibrary tries a patched library per supported ABI before falling back to
 * System.loadLibrary.
 */
package app.tinker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import hotpatch.AppLoadReporter;
import hotpatch.AppPatchReporter;
import app.tinker.patch.ConfigChangeListener;
import app.tinker.patch.PatchManager;
import hotpatch.PatchStateListener;
import app.tinker.patch.TinkerAppInit;
import app.tinker.patch.TinkerPreload;

import sdk.core.api.SdkFacade;
import sdk.core.base.config.Registry;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

import sdk.app.core.host.StringDecoder;

public class TinkerLoader {

    public static AtomicBoolean installed = new AtomicBoolean(false);
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * This method has no once-guard, so each call runs onPrepare and the preload again.
     * PatchManager.Holder.instance must already be set, or it throws.
     */
    public static void prepareApplication(ApplicationLike app) {
        if (PatchManager.Holder.instance == null) {
            throw new NullPointerException();
        }
        TinkerAppInit.onPrepare();
        TinkerPreload.process(app.getApplication(), app.getTinkerResultIntent());
    }

    public static void ensureInitialized() {
        // The flag is set before the work, so a later call returns without retrying, even after a
        // thrown NullPointerException.
        if(!initialized.compareAndSet(false, true))
            return;

        if(SdkFacade.isTrackingEnabled()){
            if (PatchManager.Holder.instance == null) {
                throw new NullPointerException();
            }
            SdkFacade.notifyListener(new ConfigChangeListener(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void install(ApplicationLike app) {
        // installed is set first, so if a later step throws, a second call does not retry the
        // install.
        if (!installed.compareAndSet(false, true)) {
            return;
        }
        TinkerPreload.process(app.getApplication(), app.getTinkerResultIntent());
        PatchManager manager = PatchManager.Holder.instance;
        if (manager == null) {
            throw new NullPointerException();
        }
        Context context = SdkFacade.getContext();
        // The ApplicationLike is stored on the manager because loadNativeLibrary reads it from
        // there to reach patched libraries.
        manager.application = app;
        UpgradePatchRetry.getInstance(context).setRetryEnable(true);
        TinkerInstaller.install(app, new AppLoadReporter(context), new AppPatchReporter(context),
                new DefaultPatchListener(context), AppTinkerResult.class,
                new UpgradePatch());
        Registry.addListener(new PatchStateListener(manager));
        TinkerAppInit.onInstalled();
        manager.handler.sendEmptyMessage(1);
        TinkerHolder.setHelper(PatchManager.Holder.instance);
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static boolean isInstalled() {
        return installed.get();
    }

    /**
     * PatchManager.Holder.instance must be non-null here, because its application field is read
     * unchecked. If that field is still null, only the system library is loaded.
     */
    public static void loadNativeLibrary(String libraryName) {
        ApplicationLike app = PatchManager.Holder.instance.application;
        if (app != null) {
            String[] supportedABIS;
            // Before Lollipop only the primary and secondary ABI are tried. Empty entries, such as
            // an unset CPU_ABI2, are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportedABIS = Build.SUPPORTED_ABIS;
            } else {
                supportedABIS = new String[]{ Build.CPU_ABI, Build.CPU_ABI2 };
            }
            // Try the patched library for each supported ABI before the system one
            if(supportedABIS != null) {
                for (String supportedArch : supportedABIS) {
                    if (!TextUtils.isEmpty(supportedArch)) {
                        String baseName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String libFolder = baseName + supportedArch;
                        // The folder is a fixed prefix followed by the ABI name, for example the
                        // prefix plus "arm64-v8a". The first ABI whose patched library loads ends
                        // the method.
                        if(TinkerApplicationHelper.loadLibraryFromTinker(app, libFolder, libraryName))
                            return;
                    }
                }
            }
        }
        System.loadLibrary(libraryName);
    }
}
