package unnamed;

/** A track that metadata samples are written to: its format, output and scratch buffer. */
public class SampleSink {
    public Metadata metadata;
    public SampleOutput output;
    public ByteBuffer2 buffer;
}
