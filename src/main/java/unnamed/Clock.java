/*
 * A seek map that also reports a state, the current time and offset times.
 */
package unnamed;

public interface Clock extends SeekMap {

  int getState();

  long getTimeMs();

  long offsetTime(long initialTimeMs);

}
