package app.download.manager;

/** The image loader that an AdProvider hands out. */
public interface ImageLoader {
}
