/*
 * Exposes DownloadUris module entries, a module class, and a copy of itself.
 */
package app.module.api;

import app.module.core.DownloadUris;

public interface ModuleRegistry {
    DownloadUris[] getModules();
    Class<?> getModuleClass();
    ModuleRegistry copy();
}
