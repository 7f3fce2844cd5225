/*
 * Tracks a boolean state and, while enabled, schedules tasks on handler queues when it changes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SceneTransitionState {
    public Object delayedQueue;
    public boolean enabled;
    public Object primaryQueue;
    public boolean state;
    public Object target;

    public void animate(boolean b, final boolean v) {
        final HandlerQueue queue = (HandlerQueue)this.primaryQueue;
        if (b && v) {
            queue.execute(new StateUpdateTask(this, b, v));
            return;
        }
        // One flag is shared by a FlagTask posted to the delayed queue after 1000 ms and by the
        // guarded task queued now, so both read and write the same value.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        ((HandlerQueue)this.delayedQueue).handler.postDelayed((Runnable)new FlagTask(1, (SceneTransitionState)this, atomicBoolean), 1000L);
        queue.execute(new GuardedStateUpdateTask(this, atomicBoolean, b, v));
    }

    public void setState(final boolean state) {
        // Setting the current value again does nothing.
        if (this.state != state) {
            this.state = state;
            if (this.enabled) {
                this.animate(true, state);
            }
        }
    }
}
