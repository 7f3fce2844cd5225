package unnamed;

/** Format of a PCM stream: b is the frame rate in Hz, c the size of a block in bytes. */
public final class d21 {
    public int b;
    public int c;
}
