package unnamed;

/** Thrown when a built message lacks required fields. */
public final class MessageNotInitializedException extends RuntimeException {
    public MessageNotInitializedException() {
        super("Message was missing required fields.");
    }
}
