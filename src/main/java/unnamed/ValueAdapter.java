package unnamed;

import java.io.IOException;

/** Writes values of the type it is registered for to a writer. */
public interface ValueAdapter {
    void writeValue(Object value, Object writer) throws IOException;
}
