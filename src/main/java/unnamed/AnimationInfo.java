package unnamed;

/** The animation effect of an operation; the operation completes once its effects have finished. */
public class AnimationInfo {
    public final OperationHolder operationHolder;

    public AnimationInfo(OperationHolder operationHolder) {
        this.operationHolder = operationHolder;
    }
}
