package unnamed;

/**
 * A frame that returns its caller's frame, so frames form a chain.
 */
public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
