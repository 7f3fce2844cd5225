/*
 * Adds no members; it is a BaseCallback under a separate type.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {}
