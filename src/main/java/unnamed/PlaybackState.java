/*
 * Declares three playback states in the order STARTED, STOPPED, STOPPING.
 */
package unnamed;

public enum PlaybackState {
    STARTED,
    STOPPED,
    STOPPING
}
