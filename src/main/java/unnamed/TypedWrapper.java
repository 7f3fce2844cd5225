package unnamed;

/**
 * Wraps one callback. typeId picks the cast and must match the delegate's real type, or a
 * ClassCastException is thrown.
 */
public final class TypedWrapper implements Typed, Supplier {
    public final int typeId;
    public final Delegate delegate;

    public TypedWrapper(int typeId, Delegate delegate) {
        this.typeId = typeId;
        this.delegate = delegate;
    }

    @Override
    public Delegate getDelegate() {
        return switch (typeId) {
            case 0 -> (ResultHandler) delegate;
            case 1 -> (ResultHandler) delegate;
            case 2 -> (MenuListener) delegate;
            case 3 -> (ResultHandler) delegate;
            case 4 -> (ItemCallback) delegate;
            case 5 -> (ConfigObserverLambda) delegate;
            case 6 -> (ResultHandler) delegate;
            default -> (UpdateCallback) delegate;
        };
    }

    @Override
    public void accept(Object t) {
        switch (typeId) {
            case 0 -> ((ResultHandler) delegate).apply(t);
            case 1 -> ((ResultHandler) delegate).apply(t);
            case 2 -> ((MenuListener) delegate).invoke(t);
            case 3 -> ((ResultHandler) delegate).apply(t);
            case 4 -> ((ItemCallback) delegate).invoke(t);
            case 5 -> ((ConfigObserverLambda) delegate).invoke(t);
            case 6 -> ((ResultHandler) delegate).apply(t);
            default -> ((UpdateCallback) delegate).invoke(t);
        }
    }

    /**
     * Equal to any Typed Supplier that exposes the same delegate instance, whatever its typeId.
     * The comparison is by identity.
     */
    public boolean equals(Object object) {
        return switch (typeId) {
            case 0 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ResultHandler) delegate != ((Supplier) object).getDelegate());
            case 1 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ResultHandler) delegate != ((Supplier) object).getDelegate());
            case 2 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (MenuListener) delegate != ((Supplier) object).getDelegate());
            case 3 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ResultHandler) delegate != ((Supplier) object).getDelegate());
            case 4 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ItemCallback) delegate != ((Supplier) object).getDelegate());
            case 5 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ConfigObserverLambda) delegate != ((Supplier) object).getDelegate());
            case 6 -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (ResultHandler) delegate != ((Supplier) object).getDelegate());
            default -> !(!(object instanceof Typed) || !(object instanceof Supplier) || (UpdateCallback) delegate != ((Supplier) object).getDelegate());
        };
    }

    /**
     * Hashes as the delegate itself, so all wrappers of one delegate share a hash.
     */
    public int hashCode() {
        return switch (typeId) {
            case 0 -> ((ResultHandler) delegate).hashCode();
            case 1 -> ((ResultHandler) delegate).hashCode();
            case 2 -> ((MenuListener) delegate).hashCode();
            case 3 -> ((ResultHandler) delegate).hashCode();
            case 4 -> ((ItemCallback) delegate).hashCode();
            case 5 -> ((ConfigObserverLambda) delegate).hashCode();
            case 6 -> ((ResultHandler) delegate).hashCode();
            default -> ((UpdateCallback) delegate).hashCode();
        };
    }
}
