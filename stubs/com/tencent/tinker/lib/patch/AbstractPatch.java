// Stand-in for Tinker's AbstractPatch (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
