package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A state update that runs only while its flag is still set; running clears the flag. */
public final class GuardedStateUpdateTask implements Runnable {
    public final SceneTransitionState owner;
    public final AtomicBoolean pending;
    public final boolean animate;
    public final boolean value;

    public GuardedStateUpdateTask(SceneTransitionState owner, AtomicBoolean pending, boolean animate, boolean value) {
        this.owner = owner;
        this.pending = pending;
        this.animate = animate;
        this.value = value;
    }

    @Override
    public void run() {
        if (pending.getAndSet(false)) {
            new StateUpdateTask(owner, animate, value).run();
        }
    }
}
