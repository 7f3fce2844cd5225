/*
 * Singleton view state whose string form is Active; callers share the ACTIVE instance.
 */
package unnamed;

public final class ActiveState implements ViewState {
    public static final ActiveState ACTIVE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
