/*
 * Abstract subclass of ActivityUtils adding no members of its own.
 */
package unnamed;

public abstract class ProxyBase extends ActivityUtils {
}
