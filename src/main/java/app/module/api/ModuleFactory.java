/*
 * Declares a single method that builds a ModuleRegistry for a given Class.
 */
package app.module.api;

public interface ModuleFactory {
    ModuleRegistry create(Class<?> clazz);
}
