package unnamed;

/** What is known about the stream an audio processor is flushed for. */
public final class StreamMetadata {
}
