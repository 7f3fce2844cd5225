/*
 * ModelBase subclass that holds one Source, passed at construction and never reassigned.
 */
package unnamed;

public final class ModelWrapper extends ModelBase {
    public final Source source;

    public ModelWrapper(Source source) {
        this.source = source;
    }
}
