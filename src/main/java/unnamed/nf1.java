package unnamed;

/** A seek map of a stream. */
public interface nf1 {
    /** Whether the stream can be sought. */
    boolean c();

    boolean b();

    /** The seek points around timeUs. */
    SeekPoints e(long timeUs);

    /** The duration in microseconds. */
    long g();
}
