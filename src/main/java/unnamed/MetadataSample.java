package unnamed;

/** A metadata sample: its items, the value written with them, and its presentation time (Long.MIN_VALUE + 1 when it has none). */
public class MetadataSample {
    public ci0 info;
    public long offsetUs;
    public long timeUs;
}
