package unnamed;

/** Base type of the model wrappers. */
public abstract class ModelBase {
}
