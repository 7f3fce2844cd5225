package unnamed;

/** A view state holder whose current state is applied again on each focus change. */
public interface FocusStateDelegate {
    Object currentState();

    void applyState(Object state);
}
