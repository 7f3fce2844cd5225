package unnamed;

/** A parent's handle on a child job: failures go up, cancellation goes down. */
public interface ChildCancellationHandle {
    boolean handleException(Throwable cause);

    void invoke(Throwable cause);

    boolean invokeOnCancellation();
}
