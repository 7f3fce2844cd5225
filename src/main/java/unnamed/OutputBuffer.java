package unnamed;

/** Base of the buffers a decoder hands its output in. */
public abstract class OutputBuffer {
}
