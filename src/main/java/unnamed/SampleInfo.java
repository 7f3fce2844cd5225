package unnamed;

/** Flags of a sample: whether it is a key frame and whether it may be discarded. */
public final class SampleInfo {
    public boolean keyFrame;
    public boolean discardable;
}
