package app.update.info;

/**
 * The app that an ad offers (the ad part's).
 */
public class AppInfo {
}
