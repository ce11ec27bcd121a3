package app.core.bootstrap.config;

/**
 * The page loader's own settings; the loader is built without any (its config stays null).
 */
public final class BootstrapConfig {
}
