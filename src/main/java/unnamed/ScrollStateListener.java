package unnamed;

/** Told the scale of the item at a position. */
public interface ScrollStateListener {
    void setScale(int position, float scale);
}
