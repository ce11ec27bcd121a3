/*
 * Marks a type that supplies lifecycle listener modules. The helper's getModules ignores its
 * target and always returns an empty list.
 */
package platform.app.lifecycle;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Indicate the class provides modules.
 */
public interface ModuleProvider {

    final class ModuleRegistryHelper {
        public static List<LifecycleListener> getModules(ModuleProvider target) {
            return CollectionsKt.emptyList();
        }
    }
}
