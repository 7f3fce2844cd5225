package unnamed;

import java.io.IOException;

public interface Interceptor {

  /**
   * Returns the result for this state, or throws IOException on failure.
   */
  CodecAdapter intercept(TaskHolder state) throws IOException;
}
