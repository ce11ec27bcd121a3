package app.bootstrap.core;

import app.sdk.core.LayoutConfig;

/**
 * The placeholder ids that the VIP store screen reads from its extras.
 */
public interface SegmentRange extends LayoutConfig {
}
