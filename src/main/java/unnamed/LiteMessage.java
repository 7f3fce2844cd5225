package unnamed;

/**
 * Base of the generated lite messages. Generated code answers dynamicMethod: 1 the memoized
 * initialization state (a Byte, 1 when initialized), 4 a new mutable instance, 5 a new builder,
 * 6 the default instance.
 */
public abstract class LiteMessage {
    private boolean mutable = true;

    public abstract Object dynamicMethod(int method);

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public final LiteMessage newMutableInstance() {
        return (LiteMessage) dynamicMethod(4);
    }

    public static boolean isInitialized(LiteMessage message, boolean shouldMemoize) {
        return ((Byte) message.dynamicMethod(1)).byteValue() == 1;
    }
}
