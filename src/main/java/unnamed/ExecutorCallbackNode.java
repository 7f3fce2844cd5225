/*
 * Singly linked list node that pairs a Runnable with an Executor. EMPTY is a shared node whose two
 * fields are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackNode {
    public static final ExecutorCallbackNode EMPTY = new ExecutorCallbackNode(null, null);
    public final Runnable runnable;
    public final Executor executor;
    /**
     * The only mutable field, so nodes can be linked after construction.
     */
    public ExecutorCallbackNode next;

    public ExecutorCallbackNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
