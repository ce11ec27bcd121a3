// Part of the Tinker stand-in (this build cannot fetch Tinker): reads the load result that Tinker's loader hands to
// the application. This build's loader loads no patch, so the result is empty and nothing is kept.
package app.tinker.patch;

import android.app.Application;
import android.content.Intent;

public class TinkerPreload {
    public static void process(Application application, Intent tinkerResultIntent) {
    }
}
