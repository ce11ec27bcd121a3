// Part of the Tinker stand-in (this build cannot fetch Tinker): the app's hooks around patch preparation and
// install. Without Tinker there is nothing to set up at either point.
package app.tinker.patch;

public class TinkerAppInit {
    public static void onPrepare() {
    }

    public static void onInstalled() {
    }
}
