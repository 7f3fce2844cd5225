package unnamed;

/**
 * Adds only constructors; every behaviour comes from BuilderBase.
 */
public final class DefaultStateWrapper extends BuilderBase {

    public DefaultStateWrapper() {
    }

    public DefaultStateWrapper(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
