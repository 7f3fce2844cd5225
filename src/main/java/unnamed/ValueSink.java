package unnamed;

import java.io.IOException;

/** Where adapters write primitive values. */
public interface ValueSink {
    void writeString(String value) throws IOException;

    void writeBoolean(Boolean value) throws IOException;
}
