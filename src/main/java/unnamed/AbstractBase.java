package unnamed;

/** Common base of the constant holders. */
public abstract class AbstractBase {
}
