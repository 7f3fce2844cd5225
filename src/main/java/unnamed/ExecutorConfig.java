package unnamed;

/** Which executor a holder stands for, by kind. */
public final class ExecutorConfig {
    public final int kind;

    public ExecutorConfig(int kind) {
        this.kind = kind;
    }
}
