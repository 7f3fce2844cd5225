/*
 * Runnable that delivers a SceneTransitionState's new boolean value to the owner's target when
 * run.
 */
package unnamed;

import java.util.function.Consumer;

/** Hands the new state of a SceneTransitionState to its target. */
public final class StateUpdateTask implements Runnable {
    public final SceneTransitionState owner;
    public final boolean animate;
    public final boolean value;

    public StateUpdateTask(SceneTransitionState owner, boolean animate, boolean value) {
        this.owner = owner;
        this.animate = animate;
        this.value = value;
    }

    @Override
    public void run() {
        // A null target drops the value. A target that is not a Consumer fails the cast when run.
        if (owner.target != null) {
            ((Consumer<Boolean>) owner.target).accept(value);
        }
    }
}
