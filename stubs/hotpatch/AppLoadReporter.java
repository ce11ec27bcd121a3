// Part of the Tinker stand-in (this build cannot fetch Tinker): the app's patch-load reporter. No patch loads here.
package hotpatch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.LoadReporter;

public class AppLoadReporter implements LoadReporter {
    public AppLoadReporter(Context context) {
    }
}
