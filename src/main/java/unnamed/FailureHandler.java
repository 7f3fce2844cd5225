/*
 * Completion node that ignores the Throwable it receives and disposes its DisposableHandle on each
 * invoke, with invokeOnCancellation returning false.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class FailureHandler extends CompletionNode {
    public final DisposableHandle disposer;

    public FailureHandler(DisposableHandle disposer) {
        this.disposer = disposer;
    }

    @Override
    public final boolean invokeOnCancellation() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.disposer.dispose();
    }
}
