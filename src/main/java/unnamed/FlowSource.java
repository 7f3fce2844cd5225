package unnamed;

import kotlin.jvm.functions.Function2;

/** The block a RunnerTask runs while it is observed (the androidx liveData builder's block). */
public final class FlowSource {
    public final Function2 block;

    public FlowSource(Function2 block) {
        this.block = block;
    }
}
