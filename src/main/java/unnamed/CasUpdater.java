/*
 * Lock-based compare-and-set for the waiters, listeners and state fields of a StateHolder: each
 * cas method locks the holder, compares the field by reference with its second argument, stores
 * the third argument on a match and reports whether it stored. The two setters write WaiterNode
 * fields without taking any lock.
 */
package unnamed;

public final class CasUpdater extends kq {
    @Override
    public final boolean casTail(StateHolder listener, WaiterNode newValue, WaiterNode previousValue) {
        // Locking the holder makes the check and the write a single step for every caller that
        // also locks the same holder.
        synchronized (listener) {
            if (listener.waiters != newValue) {
                return false;
            }
            listener.waiters = previousValue;
            return true;
        }
    }

    @Override
    public final boolean casHead(StateHolder listener, ExecutorCallbackNode expectedCallbacks, ExecutorCallbackNode newCallbacks) {
        synchronized (listener) {
            if (listener.listeners != expectedCallbacks) {
                return false;
            }
            listener.listeners = newCallbacks;
            return true;
        }
    }

    @Override
    public final boolean casState(StateHolder listener, Object newValue, Object previousValue) {
        synchronized (listener) {
            if (listener.state != newValue) {
                return false;
            }
            listener.state = previousValue;
            return true;
        }
    }

    @Override
    public final void setNextNode(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread newThread) {
        node.thread = newThread;
    }
}
