package unnamed;

/**
 * A context element exposing a parent handle and exception handling.
 */
public interface CoroutineJob extends CoroutineContextElement {
    boolean handleException(Throwable throwable);

    JobHandle getParent();
}
