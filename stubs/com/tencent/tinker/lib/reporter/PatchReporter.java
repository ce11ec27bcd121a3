// Stand-in for Tinker's PatchReporter (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
