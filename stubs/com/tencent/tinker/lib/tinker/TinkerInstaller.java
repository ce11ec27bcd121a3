// Stand-in for Tinker's TinkerInstaller (com.tencent.tinker:tinker-android-lib), which this build cannot fetch. It
// keeps what the app installs it with; this build loads no patch, so nothing is applied.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.service.AbstractResultService;

public final class TinkerInstaller {
    static volatile ApplicationLike installed;

    public static void install(ApplicationLike applicationLike, LoadReporter loadReporter, PatchReporter patchReporter,
                               PatchListener listener, Class<? extends AbstractResultService> resultServiceClass,
                               AbstractPatch upgradePatchProcessor) {
        installed = applicationLike;
    }
}
