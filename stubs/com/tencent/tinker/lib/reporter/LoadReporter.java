// Stand-in for Tinker's LoadReporter (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
