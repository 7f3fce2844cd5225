/*
 * Reports a failed argument check by throwing IllegalArgumentException with the message.
 */
package unnamed;

public final class ProtoChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
