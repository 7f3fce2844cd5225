/*
 * Returns the given value itself, unchanged and uncopied.
 */
package unnamed;

public final class IdentityTransformer implements Transformer {
    @Override
    public final Transformable transform(Transformable value) {
        return value;
    }
}
