/*
 * Initializing this class runs LibraryInitializer.initialize once, from its static initializer.
 */
package unnamed;

public final class NativeLoader {
    static {
        LibraryInitializer.initialize();
    }
}
