package unnamed;

/** Holds a fragment operation that a special effect runs for. */
public class OperationHolder {
    public final Object operation;

    public OperationHolder(Object operation) {
        this.operation = operation;
    }
}
