package unnamed;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** A source of bytes that opens a file channel to read them. */
public interface OpenableChannel {
    FileChannel openChannel() throws FileNotFoundException;
}
