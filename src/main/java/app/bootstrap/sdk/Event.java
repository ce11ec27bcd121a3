package app.bootstrap.sdk;

import app.bootstrap.ActionCallback;

/**
 * The store page's placeholder ids as the app's tracker service hands them to the SDK.
 */
public interface Event extends ActionCallback {
}
