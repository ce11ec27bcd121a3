// Part of the Tinker stand-in (this build cannot fetch Tinker): holds the installed ApplicationLike and the handler
// that asks for a new patch (message 1). There is no patch server, so the request finds none.
package app.tinker.patch;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.entry.ApplicationLike;

import hotpatch.PatchHelper;

public class PatchManager implements PatchHelper {
    public ApplicationLike application;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final PatchManager instance = new PatchManager();
    }
}
