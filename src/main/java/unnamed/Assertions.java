package unnamed;

/** Receives the engine-builder-initialized records of the network engine. */
public abstract class Assertions {
    public abstract void logEngineBuilderInitialized(CronetBuilderInfo cronetBuilderInfo);
}
