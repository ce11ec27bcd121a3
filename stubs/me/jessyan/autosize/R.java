// Stand-in for the R class of AndroidAutoSize (me.jessyan:autosize), which this build cannot fetch: its app_name is
// the app's own, as when the library's resources are merged into the app.
package me.jessyan.autosize;

public final class R {
    public static final class string {
        public static int app_name = com.melrodex.yuji.R.string.app_name;
    }
}
