// Stand-in for Tinker's UpgradePatch (com.tencent.tinker:tinker-android-lib), which this build cannot fetch.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
