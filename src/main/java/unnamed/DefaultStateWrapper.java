package unnamed;

/**
 * Adds only constructors; every behaviour comes from p12.
 */
public final class DefaultStateWrapper extends p12 {

    public DefaultStateWrapper() {
    }

    public DefaultStateWrapper(e22 windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
