// Part of the Tinker stand-in (this build cannot fetch Tinker): the app's patch-apply reporter. No patch applies here.
package hotpatch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.PatchReporter;

public class AppPatchReporter implements PatchReporter {
    public AppPatchReporter(Context context) {
    }
}
