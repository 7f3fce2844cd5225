package unnamed;

/** A session opened by Session.createSession. */
public final class SessionHandle {
}
