package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future's state, its listener stack and its waiter stack, swapped through HELPER. */
public class StateHolder {
    public static final kq HELPER = new AtomicReferenceHelper(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, WaiterNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, ExecutorCallbackNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state"));
    /** Whether cancelling makes a fresh cause each time instead of sharing one. */
    public static final boolean GENERATE_CANCELLATION_CAUSES = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public volatile Object state;
    public volatile ExecutorCallbackNode listeners;
    public volatile WaiterNode waiters;

    /** Describes a pending future; null when there is nothing to add. */
    public String describePending() {
        return null;
    }
}
