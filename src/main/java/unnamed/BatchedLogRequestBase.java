package unnamed;

/** Base type of a batch of log requests sent in one upload. */
public abstract class BatchedLogRequestBase {
}
