/*
 * Static entry point that returns a new, empty FrozenListBuilder on each call.
 */
package unnamed;

/** Makes FrozenLists. */
public final class FrozenLists {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
