package priberen.galnonix.device;

import java.lang.reflect.Method;

/**
 * Calls a method that the SDK can't link to: looked up by name on the named class (the target's class when the name
 * is empty) and invoked on the target.
 */
public class ReflectUtil {
    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] types, Object... args)
            throws Exception {
        // getDeclaredMethod finds only methods declared on that class itself, not inherited ones;
        // with no class name, target must not be null.
        Class<?> type = className == null || className.isEmpty() ? target.getClass() : Class.forName(className);
        Method method = type.getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
