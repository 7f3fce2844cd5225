package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** A kotlinx flow whose collect takes the continuation explicitly, for state-machine code. */
public final class FlowBridge<T> {
    private final Flow<T> flow;

    public FlowBridge(Flow<T> flow) {
        this.flow = flow;
    }

    public Object collect(FlowCollector<? super T> collector, Continuation<?> continuation) {
        return flow.collect(collector, (Continuation) continuation);
    }
}
