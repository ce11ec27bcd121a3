package fallback.images;

import app.download.manager.ImageLoader;

/**
 * The image loader that an ad provider uses when the app names none (the ad part's).
 */
public class DefaultImageLoader implements ImageLoader {
}
