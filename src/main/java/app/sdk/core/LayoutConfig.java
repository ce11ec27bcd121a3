package app.sdk.core;

import app.bootstrap.Progress;

/**
 * The store page's placeholder: end is its layout, start the error view's id, step the retry view's id.
 */
public interface LayoutConfig extends Progress {
}
