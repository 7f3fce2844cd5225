package unnamed;

/** A service that a ServiceLocator hands out by its class. */
public interface Service {
}
