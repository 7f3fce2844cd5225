package unnamed;

/**
 * perform has no effect, giving a BaseAction that changes nothing.
 */
public final class NoOpAction extends BaseAction {

    @Override
    public final void perform() {
    }
}
