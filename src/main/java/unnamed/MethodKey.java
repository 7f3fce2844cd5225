/*
 * Pairs an int index with a reflected Method as a map or set key. Equality and hashing use only
 * the index and the method name, so overloads sharing a name and index count as equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.index = i;
        this.method = method;
        // Access checks are lifted at construction, so later reflective calls on this method skip
        // them.
        this.method.setAccessible(true);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MethodKey) {
            return ((((MethodKey) obj).index == this.index)
                    && (((MethodKey) obj).method.getName().equals(this.method.getName())));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * this.index + this.method.getName().hashCode();
    }

}
