/*
 * The processor count, read once when the class is first initialized.
 */
package unnamed;

public final class SystemProps {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();
}
