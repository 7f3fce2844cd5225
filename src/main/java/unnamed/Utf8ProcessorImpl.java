package unnamed;

/** The UTF-8 processor Utf8Utils picked: kind 1 works through Unsafe, kind 0 through plain array reads. */
public final class Utf8ProcessorImpl {
    public final int kind;

    public Utf8ProcessorImpl(int kind) {
        this.kind = kind;
    }
}
