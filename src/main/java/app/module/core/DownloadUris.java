package app.module.core;

/**
 * Where a module's files are downloaded from, as a {@link app.module.api.ModuleRegistry} lists them.
 */
public class DownloadUris {
}
