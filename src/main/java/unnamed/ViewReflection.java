package unnamed;

import java.lang.reflect.Field;

/** View helpers that reach View internals; cachedField is the reflected field once looked up. */
public final class ViewReflection {
    public static Field cachedField;
}
