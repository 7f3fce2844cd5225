package unnamed;

/** Asks its factories in order; the first that has a service for the type hands it out. */
public class CompositeInfoFactory implements ServiceLocator {
    public ServiceLocator[] factories;

    @Override
    public boolean hasService(Class type) {
        for (ServiceLocator factory : factories) {
            if (factory.hasService(type)) return true;
        }
        return false;
    }

    @Override
    public Service getService(Class type) {
        for (ServiceLocator factory : factories) {
            if (factory.hasService(type)) return factory.getService(type);
        }
        throw new UnsupportedOperationException("No factory is available for type: " + type.getName());
    }
}
