/*
 * Marker interface adding no members beyond those of BaseCallback.
 */
package unnamed;

public interface ExtendedCallback2 extends BaseCallback {}
