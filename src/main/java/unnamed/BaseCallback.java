package unnamed;

import java.io.IOException;

/** Writes one value to a writer. */
public interface BaseCallback {
    void writeValue(Object value, Object writer) throws IOException;
}
