/*
 * Empty class that j92's e and g take as their dispatcher argument.
 */
package unnamed;

public class ly {
}
