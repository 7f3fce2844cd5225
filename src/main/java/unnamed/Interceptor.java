/*
 * Single step that maps a codec configuration to an intercept result and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {

  InterceptResult intercept(CodecConfiguration state) throws IOException;
}
