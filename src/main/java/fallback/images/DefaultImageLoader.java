package fallback.images;

import app.download.manager.ImageLoader;

/** The built-in image loader that AdProvider falls back to. */
public class DefaultImageLoader implements ImageLoader {
}
