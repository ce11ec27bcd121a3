// Stand-in for Tinker's DefaultPatchListener (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    public DefaultPatchListener(Context context) {
    }
}
