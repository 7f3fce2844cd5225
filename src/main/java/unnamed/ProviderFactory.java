package unnamed;

/**
 * A manager can be created by class, by class with extras, or by class reference.
 */
public interface ProviderFactory {
    public CloseableManager createFor(Class cls);

    public CloseableManager createWith(Class cls, CreationParams extras);

    public CloseableManager createWithKey(ClassReference classReference, CreationParams extras);
}
