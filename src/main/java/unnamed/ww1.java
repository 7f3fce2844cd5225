package unnamed;

/** Holds the value ContextBase.checkResources reads when a context's resources are not yet wrapped. */
public final class ww1 {
    public static int a;
}
