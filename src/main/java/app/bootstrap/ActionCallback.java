package app.bootstrap;

import app.bootstrap.core.StepRange;

/**
 * The store page's placeholder ids as the SDK client's showAd takes them.
 */
public interface ActionCallback extends StepRange {
}
