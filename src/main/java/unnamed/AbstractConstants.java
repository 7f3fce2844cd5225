/*
 * Declares one shared constant, defaultValue, fixed at zero.
 */
package unnamed;

public abstract class AbstractConstants extends AbstractBase {
    public static final int defaultValue = 0;
}
