package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** kind 1: the delayed timeout of a guarded state update; an update not run by then is dropped. */
public final class FlagTask implements Runnable {
    public final int kind;
    public final SceneTransitionState owner;
    public final AtomicBoolean pending;

    public FlagTask(int kind, SceneTransitionState owner, AtomicBoolean pending) {
        this.kind = kind;
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void run() {
        pending.set(false);
    }
}
