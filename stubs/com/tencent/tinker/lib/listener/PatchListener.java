// Stand-in for Tinker's PatchListener (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
