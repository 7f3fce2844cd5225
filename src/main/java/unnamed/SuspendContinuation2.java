package unnamed;

/**
 * Resumes the owner's loadEpg with this continuation.
 */
public final class SuspendContinuation2 extends BaseContinuation {
    public final EpgLoader owner;
    public Object result;
    public int resultState;
    public SuspendState savedState;


    public SuspendContinuation2(EpgLoader epgLoader, SuspendCallback continuation) {
        super(continuation);
        this.owner = epgLoader;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultState before re-entering.
        this.resultState |= -2147483648;
        return this.owner.loadEpg(null, this);
    }
}
