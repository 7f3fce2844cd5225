package unnamed;

/** Something that behaves differently while it is being animated. */
public interface AnimatedTarget {
    void setAnimating(boolean animating);
}
