/*
 * Reads, writes and calls members by name through reflection, making each one accessible first.
 * The lookups search only the members the given class itself declares, not its superclasses, so
 * type must be the declaring class. Every reflective failure comes back as an
 * IllegalStateException that wraps the cause.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reaches library members the copied code uses and the library keeps private. */
public final class LibraryAccess {
    /**
     * All members are static, and the private constructor stops instances from being made.
     */
    private LibraryAccess() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // The unchecked cast defers any type mismatch to the caller's assignment, where it
            // shows up as a ClassCastException.
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // For a static field, owner is ignored and may be null.
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Object owner, Class<?> type, String method) {
        try {
            // This overload matches only a method that takes no parameters.
            Method m = type.getDeclaredMethod(method);
            m.setAccessible(true);
            return (T) m.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Object owner, Class<?> type, String method, Class<?>[] argTypes, Object... args) {
        try {
            // argTypes picks one overload exactly, and args must match it in count and type.
            Method m = type.getDeclaredMethod(method, argTypes);
            m.setAccessible(true);
            return (T) m.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the declared method of that name taking args.length arguments. */
    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object owner, Class<?> type, String method, Object... args) {
        try {
            // The first method found with this name and argument count is used. getDeclaredMethods
            // returns methods in no fixed order, so with two overloads of equal count the pick is
            // not predictable.
            for (Method m : type.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    // An exception thrown inside the target arrives as InvocationTargetException
                    // and is wrapped like every other failure.
                    return (T) m.invoke(owner, args);
                }
            }
            // Thrown inside the try so the catch below wraps it in IllegalStateException as well.
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
