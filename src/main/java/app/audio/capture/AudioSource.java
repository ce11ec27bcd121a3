/*
 * Declares a capture source that is started, read into sample buffers, then stopped.
 */
package app.audio.capture;

import app.core.sdk.error.ServiceException;

public interface AudioSource {
    void start() throws ServiceException;
    int read(short[] buf, int pos);
    void stop();
    boolean isActive();
}
