/*
 * Abstract subtype of BaseLayout that adds no members of its own.
 */
package unnamed;

public abstract class BaseLayoutComponent extends BaseLayout {
}
