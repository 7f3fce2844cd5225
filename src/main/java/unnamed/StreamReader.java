package unnamed;

/** Reads the packets of one Ogg logical stream: headers first, then samples timed by the sample rate. */
public abstract class StreamReader {
    public int sampleRate;

    /** The duration of the packet's samples, in units of the sample rate. */
    public abstract long getTimeUs(ByteBuffer2 packet);

    /** Reads a header packet into setupData; false once the packet is no longer a header. */
    public abstract boolean readHeaders(ByteBuffer2 packet, long position, ResultHolder setupData) throws ParseException;

    /** Resets for a new stream (headerData) or for a seek; the base reader keeps no per-stream state. */
    public void reset(boolean headerData) {
    }
}
