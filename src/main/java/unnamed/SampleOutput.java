/*
 * Contract for a media sample sink. It receives formats, sample bytes from buffers or reader
 * reads, per-sample metadata with optional crypto data, and trim requests.
 */
package unnamed;

public interface SampleOutput {
    void format(Metadata metadata);

    void trim(long j);

    void sendMedia(int i, ByteBuffer2 byteBuffer2);

    void sampleData(ByteBuffer2 byteBuffer2, int i, int i2);

    void sampleMetadata(long j, int i, int i2, int i3, SampleCryptoData cryptoData);

    int readSample(InputReader reader, int i, boolean z);

    int readEnd(InputReader reader, int i, boolean z);
}
