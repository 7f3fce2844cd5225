package unnamed;

/**
 * A context made of this single element under one fixed key.
 */
public abstract class ContextElement implements ExecutionContextElement {
    public final ExecutionContextKey value;

    public ContextElement(ExecutionContextKey key) {
        this.value = key;
    }

    /**
     * With one element, folding applies the operation once to the initial value and this element.
     */
    @Override
    public final Object fold(Object r, BiCallback operation) {
        return operation.invoke(r, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext ctx) {
        return BaseLayout.combine(this, ctx);
    }

    @Override
    public final ExecutionContextKey getKey() {
        return this.value;
    }

    @Override
    public ExecutionContextElement get(ExecutionContextKey key) {
        // Returns this only for its own key, otherwise null.
        return Intrinsics.areEqual(this.getKey(), key) ? this : null;
    }

    @Override
    public ExecutionContext minusKey(ExecutionContextKey key) {
        // Removing its own key leaves the empty context; any other key leaves this unchanged.
        return Intrinsics.areEqual(this.getKey(), key) ? EmptyExecutionContext.INSTANCE : this;
    }
}
