/*
 * Scans the given methods for the LifecycleEventMethod annotation, makes each match accessible,
 * and records per class whether any match was found.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Finds the lifecycle event methods of listener classes and caches whether a class has any. */
public final class LifecycleReflector {
    public static final LifecycleReflector INSTANCE = new LifecycleReflector();
    /**
     * A class with no matches is recorded as false, and scanning the same class again overwrites
     * its entry.
     */
    public final HashMap<Class<?>, Boolean> hasLifecycleMethods = new HashMap<>();

    public List<Method> createInfo(Class<?> cls, Method[] methods) {
        List<Method> found = new ArrayList<>();
        // Only the methods in the passed array are checked, so the caller decides whether declared
        // or public methods are scanned.
        for (Method method : methods) {
            if (method.getAnnotation(LifecycleEventMethod.class) != null) {
                method.setAccessible(true);
                found.add(method);
            }
        }
        hasLifecycleMethods.put(cls, !found.isEmpty());
        return found;
    }
}
