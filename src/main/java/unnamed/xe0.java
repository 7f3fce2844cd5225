/*
 * An empty class, passed as the second argument of x51.n.
 */
package unnamed;

public class xe0 {
}
