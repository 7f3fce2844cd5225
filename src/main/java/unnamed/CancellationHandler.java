package unnamed;

/** Runs when a job is cancelled. */
public interface CancellationHandler {
    void onCancel(Throwable cause);
}
