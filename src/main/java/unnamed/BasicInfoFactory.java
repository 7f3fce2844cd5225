package unnamed;

/**
 * Kind 0 (SHARED) hands out Service classes by their no-argument constructor; any other kind
 * has no service.
 */
public class BasicInfoFactory implements ServiceLocator {
    public static final BasicInfoFactory SHARED = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasService(Class type) {
        return kind == 0 && Service.class.isAssignableFrom(type);
    }

    @Override
    public Service getService(Class type) {
        if (!hasService(type)) throw new IllegalStateException("No service for " + type.getName());
        try {
            return (Service) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
