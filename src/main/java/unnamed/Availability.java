/*
 * Lets callers ask whether something is available and whether it is connected.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();

    boolean isConnected();
}
