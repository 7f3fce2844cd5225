/*
 * Connects to a source, possibly failing with IOException, and later disconnects it.
 */
package unnamed;

import java.io.IOException;

public interface ChannelSource {
  void connect() throws IOException;
  void disconnect();
}
