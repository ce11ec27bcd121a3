package app.info;

/**
 * The session values that the event logger adds to its events.
 */
public abstract class BaseInfoProvider {
    /**
     * Subclasses need an accessible no-argument constructor, because EventLogger and
     * ReflectiveProvider create them by reflection.
     */
    public abstract String getSessionId();

    public abstract String getUserToken();

    public abstract String getBuildId();
}
