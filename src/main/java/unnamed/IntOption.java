package unnamed;

/** An int option handed to a ContextBoundComponent. */
public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}
