package unnamed;

/** Reads a list's focused position, kept on the list by its focus listeners. */
public final class TimeoutUtil {
    public static final Integer getTargetPosition(AnimatedRecyclerView view) {
        return view.focusedPosition;
    }

    /** Called by SubscriptionHomeActivity's constructor; this class keeps no state to set up. */
    public static void initialize() {
    }

    /** The text in lower case, the same on every locale. */
    public static String toLowerCase(String text) {
        return text.toLowerCase(java.util.Locale.US);
    }
}
