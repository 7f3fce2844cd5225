package unnamed;

/** Where a sample lies in a sample data queue, its size and its encryption. */
public final class BufferInfo {
    public long offset;
    public int size;
    public SampleCryptoData cryptoData;
}
