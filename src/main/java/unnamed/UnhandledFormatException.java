package unnamed;

/** Thrown when an audio processor cannot handle the format it is configured with. */
public final class UnhandledFormatException extends Exception {
}
