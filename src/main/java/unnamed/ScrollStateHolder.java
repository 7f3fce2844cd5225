package unnamed;

/** Holds a list's scroll state (0 idle, 1 dragging, 2 flinging). */
public final class ScrollStateHolder {
    public int state;

    public ScrollStateHolder(int state) {
        this.state = state;
    }
}
