package unnamed;

/** Holds the target whose animating state AnimatorCallback sets while an animator runs. */
public class AnimationHost {
    public AnimatedTarget target;
}
