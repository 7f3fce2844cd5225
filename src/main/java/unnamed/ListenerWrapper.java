/*
 * Pairs a Listener with a Delegate callback, unwrapping one level. Wrapping a ListenerWrapper
 * stores that wrapper's inner delegate, and that delegate was already unwrapped when it was built,
 * so wrappers never nest.
 */
package unnamed;

public final class ListenerWrapper implements Listener {
    public final Delegate callback;
    public final Listener delegate;

    public ListenerWrapper(Listener wrapped, Delegate callback) {
        this.callback = callback;
        Listener delegateListener;
        if (wrapped instanceof ListenerWrapper) {
            delegateListener = ((ListenerWrapper) wrapped).delegate;
        } else {
            delegateListener = wrapped;
        }
        delegate = delegateListener;
    }
}
