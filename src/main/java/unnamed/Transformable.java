package unnamed;

/** A value a Transformer maps. */
public interface Transformable {
}
