/*
 * Contract for creating a session for a media entry from a start time, and for stopping it.
 */
package unnamed;

public interface Session {

  SessionHandle createSession(MediaEntry mediaItem, long fromTimeUs);

  void stop();
}
