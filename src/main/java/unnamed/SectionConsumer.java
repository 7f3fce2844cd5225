package unnamed;

/** Takes the payloads of transport stream packets. */
public interface SectionConsumer {
    void initialize(OutputTarget output, PayloadReaderFactory payloadReaderFactory, TimestampProvider timestampProvider);

    void resetState();

    /** Bit 0 of flags marks a payload unit start. */
    void consume(int flags, ByteBuffer2 data);
}
