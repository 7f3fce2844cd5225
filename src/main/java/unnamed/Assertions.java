package unnamed;

/** Receives the engine-builder-initialized records of the network engine; compare helps the generated value classes. */
public abstract class Assertions {
    public abstract void logEngineBuilderInitialized(CronetBuilderInfo cronetBuilderInfo);

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
