package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Deferred owner;

    public FlowAbortException(Deferred deferred) {
        super("Flow was aborted, no more elements needed");
        this.owner = deferred;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
