package vendor.paysdk.core;

import app.bootstrap.RequestConfig;
import app.bootstrap.sdk.Event;

/**
 * The placeholder ids under the pay SDK's own name, both as configured and as passed on.
 */
public interface Range extends RequestConfig, Event {
}
