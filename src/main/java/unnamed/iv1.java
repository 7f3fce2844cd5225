/*
 * Checked exception type with no fields or constructors of its own.
 */
package unnamed;

public class iv1 extends Exception {
}
