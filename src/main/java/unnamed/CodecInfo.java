package unnamed;

/** A codec by name, and whether it can be configured without an output surface. */
public final class CodecInfo {
    public String name;
    public boolean supportsDetachedSurface;
}
