/*
 * Looks up services keyed by Class: hasService tests whether one is present, and getService
 * returns the Service for that type.
 */
package unnamed;

public interface ServiceLocator {
    boolean hasService(Class type);
    Service getService(Class type);
}
