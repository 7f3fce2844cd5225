/*
 * Cancellation used to stop a flow early once no more elements are needed. It carries the
 * collector that aborted.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector owner;

    public FlowAbortException(FlowCollector deferred) {
        super("Flow was aborted, no more elements needed");
        this.owner = deferred;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips capturing a stack, so creating it stays cheap. Its trace is always empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
