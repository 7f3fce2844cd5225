package unnamed;

/** Static state Duration reads before it encodes a value in nanoseconds. */
public final class DurationStatics {
    public static int STATE;
}
