/*
 * A generated-style message with two int fields. dynamicMethod answers the message runtime's
 * numbered requests: the default instance, a new message or a builder over the default.
 */
package unnamed;

/** Message with two int fields, capacity and index, which IntFieldBuilder sets. */
public final class IntFieldMessage extends ProtoMessage {
    /**
     * A single shared default instance, made immutable in the static block below before any caller
     * can reach it.
     */
    private static final IntFieldMessage DEFAULT_INSTANCE = new IntFieldMessage();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public int capacity;
    public int index;

    /**
     * Sets the field directly on the given message, so it is called from IntFieldBuilder, which
     * changes message fields only through these setters.
     */
    public static void setCapacity(IntFieldMessage message, int capacity) {
        message.capacity = capacity;
    }

    public static void setIndex(IntFieldMessage message, int index) {
        message.index = index;
    }

    @Override
    public Object dynamicMethod(int method) {
        // Request 1 answers the byte 1, 4 a new empty message, 5 a builder over the default, and 6
        // the default itself. Any other request throws UnsupportedOperationException.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new IntFieldMessage();
            case 5:
                return new IntFieldBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
