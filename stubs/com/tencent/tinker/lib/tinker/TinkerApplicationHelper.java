// Stand-in for Tinker's TinkerApplicationHelper (com.tencent.tinker:tinker-android-lib), which this build cannot
// fetch. A library comes from a loaded patch only; this build loads none, so the caller falls back to the system one.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;

public final class TinkerApplicationHelper {
    public static boolean loadLibraryFromTinker(ApplicationLike applicationLike, String relativePath, String libName) {
        return false;
    }
}
