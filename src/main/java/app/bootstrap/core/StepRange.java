package app.bootstrap.core;

import app.bootstrap.Progress;

/**
 * The store page's custom placeholder (layout, error view, retry view ids) as the VIP store's launcher takes it.
 */
public interface StepRange extends Progress {
}
