package unnamed;

/** Base of the hash functions. */
public abstract class AbstractHashFunction {
}
