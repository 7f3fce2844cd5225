/*
 * Forwards to the Kotlin runtime, which throws its uninitialized-property exception naming the
 * given property.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinRuntime {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
