package unnamed;

public interface Stateful {
    /**
     * Reports activity separately from the State object returned by getState.
     */
    boolean isActive();
    State getState();
}
