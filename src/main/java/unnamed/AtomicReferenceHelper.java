/*
 * Implements kq's atomic operations on waiter nodes and state holders through five field updaters
 * supplied by the caller. Node links and threads are written with lazySet. The listener head,
 * state and tail fields change through compare-and-set loops that return true only once their swap
 * succeeds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends kq {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public AtomicReferenceHelper(AtomicReferenceFieldUpdater threadUpdater,
                                 AtomicReferenceFieldUpdater nextUpdater,
                                 AtomicReferenceFieldUpdater nodeUpdater,
                                 AtomicReferenceFieldUpdater listenerUpdater,
                                 AtomicReferenceFieldUpdater stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeUpdater = nodeUpdater;
        this.listenerUpdater = listenerUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final void setNextNode(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered write without a full fence. Other threads see it after a later
        // volatile write or successful CAS by this thread.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casHead(StateHolder future, ExecutorCallbackNode expect, ExecutorCallbackNode update) {
        // A failed swap is retried as long as the field still holds expect, so false means a
        // different value was actually seen. The same pattern is used for state and tail below.
        while (!this.listenerUpdater.compareAndSet(future, expect, update)) {
            if (this.listenerUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casState(StateHolder future, Object expect, Object update) {
        while (!this.stateUpdater.compareAndSet(future, expect, update)) {
            if (this.stateUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casTail(StateHolder future, WaiterNode expect, WaiterNode update) {
        while (!this.nodeUpdater.compareAndSet(future, expect, update)) {
            if (this.nodeUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
