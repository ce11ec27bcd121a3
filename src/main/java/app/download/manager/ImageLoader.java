package app.download.manager;

/**
 * Loads the images of ads (the ad part's).
 */
public interface ImageLoader {
}
