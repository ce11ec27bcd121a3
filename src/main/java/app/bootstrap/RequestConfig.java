package app.bootstrap;

import app.sdk.core.LayoutConfig;

/**
 * The placeholder that the host's configuration gives the store page.
 */
public interface RequestConfig extends LayoutConfig {
}
