package unnamed;

/** Thrown where a call that never returns normally has returned. */
public final class NothingValueException extends RuntimeException {
}
