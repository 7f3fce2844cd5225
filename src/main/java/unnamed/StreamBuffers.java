package unnamed;

/** The size of the buffers streams are copied through. */
public final class StreamBuffers {
    public static final int BUFFER_SIZE = 8192;
}
