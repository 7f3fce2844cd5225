package unnamed;

/** Takes complete transport stream sections. */
public interface PacketSink {
    void init(OutputTarget output, PayloadReaderFactory payloadReaderFactory, TimestampProvider timestampProvider);

    void consume(ByteBuffer2 section);
}
