/*
 * Interface whose nested dispatcher holds the static hooks LazyFragment calls on load start, first
 * load, reload and unload; each hook has an empty body.
 */
package app.bootstrap.core.base;

public interface LazyLoadable {

    final class LazyDispatcher {
        public static void dispatchLazyReload(LazyLoadable lazyLoadable) {
        }

        public static void dispatchLazyUnload(LazyLoadable lazyLoadable) {
        }

        public static void dispatchFirstLazyLoad(LazyLoadable lazyLoadable) {
        }

        public static void dispatchLazyLoadStart(LazyLoadable lazyLoadable) {
        }
    }

}
