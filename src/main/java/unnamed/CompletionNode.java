package unnamed;

import kotlinx.coroutines.JobSupport;

/** A handler node on a job's completion list; job is the job it is registered on. */
public abstract class CompletionNode {
    public JobSupport job;

    public final JobSupport parentJob() {
        return this.job;
    }

    /** Whether the node runs already when the job starts cancelling. */
    public abstract boolean invokeOnCancellation();

    public abstract void invoke(Throwable cause);
}
