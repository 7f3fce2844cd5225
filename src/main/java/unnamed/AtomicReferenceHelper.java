package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps field updaters for five fields. All three compare-and-set helpers share the same retry
 * rule.
 */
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
    public final void F(o1 waiter, o1 next) {
        // lazySet is an ordered store without an immediate fence, so other threads may see the new
        // value later.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void G(o1 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean b(p1 future, l1 expect, l1 update) {
        // Retries only while the field still holds expect, compared by identity. It returns false
        // as soon as a different value is seen, and true once the swap succeeds.
        while (!this.listenerUpdater.compareAndSet(future, expect, update)) {
            if (this.listenerUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean c(p1 future, Object expect, Object update) {
        while (!this.stateUpdater.compareAndSet(future, expect, update)) {
            if (this.stateUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean d(p1 future, o1 expect, o1 update) {
        while (!this.nodeUpdater.compareAndSet(future, expect, update)) {
            if (this.nodeUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
