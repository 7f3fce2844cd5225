package unnamed;

/** Shared chain elements. */
public final class ChainElements {
    public static final ChainElement DEFAULT = new ChainElement();
}
