package platform.app.lifecycle;

/**
 * The attribution result that the lifecycle listeners receive once the install's attribution is known.
 */
public enum LifecycleEvent {
    /**
     * The only value; CrashInfoFactory stores it by name, so renaming it breaks valueOf on kept
     * attribution.
     */
    COMPLETE
}
